package pool

/**
 * Synchronized pool of objects.
 *
 * @param maxPoolSize The max pool size.
 */
public class SynchronizedPool<T: Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    private val lock = Any()
    /**
     * One lock covers both methods, so release's duplicate check and insert cannot interleave.
     */
    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) { return super.release(instance) }
    }
}
