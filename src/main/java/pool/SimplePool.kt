/*
 * Holds up to a fixed number of reusable instances in a last-in-first-out array, and is not
 * synchronized.
 */
package pool

/**
 * Simple non-synchronized pool of objects.
 *
 * @param maxPoolSize The max pool size.
 */
public open class SimplePool<T: Any>(maxPoolSize: Int) {
    private val pool: Array<Any?>
    private var size = 0

    init {
        // Zero or a negative size throws IllegalArgumentException.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = Array(maxPoolSize) { null }
    }

    open fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference to the handed-out instance.
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    open fun release(instance: T): Boolean {
        // Do not allow duplicate release.
        check(!contains(instance)) { "Already in the pool!" }
        // A full pool returns false and keeps nothing, so the caller still owns the instance.
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    private operator fun contains(instance: T): Boolean {
        for (i in 0 until size) {
            // Matching is by identity, so a distinct but equal object is accepted.
            if (pool[i] === instance) return true
        }
        return false
    }
}
