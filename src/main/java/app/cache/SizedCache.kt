/*
 * Contract for a resource cache like Cache, but one that reports a size and can be trimmed toward
 * a target size.
 */
package app.cache

import app.imageloader.Resource

interface SizedCache {
    operator fun get(key: CacheKey): CacheResult?
    fun remove(key: CacheKey): Boolean
    fun trim(targetSize: Long)
    fun clear()
    fun put(key: CacheKey, value: Resource, extras: Map<String, Any>, timestamp: Long)
    val size: Long
}
