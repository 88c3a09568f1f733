/*
 * Parses a string directly with UriParser.parse to produce a CacheKey.
 */
package app.fetch

import app.coil.viewtarget.Options
import app.imageloader.CacheKey
import app.xpath.UriParser

class StringFetcher : Fetcher<String, CacheKey> {
    override fun fetch(data: Any, options: Options): CacheKey? {
        // Non-String data throws ClassCastException.
        data as String
        return UriParser.parse(data)
    }
}
