/*
 * Turns an Android resource ID into an android.resource URI CacheKey, returning null for IDs with
 * no resource.
 */
package app.fetch

import android.content.res.Resources
import app.coil.viewtarget.Options
import app.imageloader.CacheKey
import app.xpath.UriParser

class ResourceIdFetcher : Fetcher<Int, CacheKey> {
    override fun fetch(data: Any, options: Options): CacheKey? {
        val context = options.context
        // Any Number subtype is accepted and narrowed with toInt.
        val resId = (data as Number).toInt()

        try {
            // This will throw an android.content.res.Resources$NotFoundException if there is no
            // associated resource.
            if (context.resources.getResourceEntryName(resId) == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }

        // The URI carries the numeric ID, not the entry name, under this app's package.
        return UriParser.parse("android.resource://${context.packageName}/$resId")
    }
}
