/*
 * Contract for a cache of resources keyed by CacheKey, where each stored value carries extras and
 * a timestamp.
 */
package app.cache

import app.imageloader.Resource

interface Cache {
    operator fun get(key: CacheKey): CacheResult?
    fun remove(key: CacheKey): Boolean
    fun clear()
    fun put2(key: CacheKey, value: Resource, extras: Map<String, Any>, timestamp: Long)
}
