/*
 * Converts a UrlWrapper's URL string into a CacheKey using UriParser.parsePath.
 */
package app.fetch

import app.coil.viewtarget.Options
import app.imageloader.CacheKey
import app.net.UrlWrapper
import app.xpath.UriParser

class UrlWrapperFetcher : Fetcher<UrlWrapper, CacheKey> {
    override fun fetch(data: Any, options: Options): CacheKey? {
        // Non-UrlWrapper data throws ClassCastException.
        data as UrlWrapper
        return UriParser.parsePath(data.url.toUrlString())
    }
}
