/*
 * Builds a CacheKey by parsing a Uri's string form with UriParser.parse.
 */
package app.fetch

import android.net.Uri
import app.coil.viewtarget.Options
import app.imageloader.CacheKey
import app.xpath.UriParser

class UriFetcher : Fetcher<Uri, CacheKey> {
    override fun fetch(data: Any, options: Options): CacheKey? {
        // Non-Uri data throws ClassCastException.
        data as Uri
        return UriParser.parse(data.toString())
    }
}
