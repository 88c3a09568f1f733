/*
 * Turns a data object plus options into a nullable CacheKey.
 */
package app.fetch

import app.coil.viewtarget.Options
import app.imageloader.CacheKey

interface Fetcher<T, V> {
    fun fetch(data: Any, options: Options): CacheKey?
}
