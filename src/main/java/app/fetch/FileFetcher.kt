/*
 * Builds a CacheKey from a File's path via UriParser.parsePath.
 */
package app.fetch

import app.coil.viewtarget.Options
import app.imageloader.CacheKey
import app.xpath.UriParser
import java.io.File

class FileFetcher : Fetcher<File, CacheKey> {
    override fun fetch(data: Any, options: Options): CacheKey? {
        // Any non-File data throws ClassCastException.
        data as File
        return UriParser.parsePath(data.path)
    }
}
