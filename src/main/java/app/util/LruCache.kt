package app.util

import java.util.LinkedHashMap

/**
 * Holds entries in access order, least recently used first.
 */
class LruCache<K, V> {
    /**
     * Passing true orders entries by access, so a read moves its key to the end.
     */
    @JvmField
    val map = LinkedHashMap<K, V>(0, 0.75f, true)
}
