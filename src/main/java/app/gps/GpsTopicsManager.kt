/*
 * Process-wide GPS topics state: an atomic started flag that threads can share, and a cached
 * thread pool created on first use.
 */
package app.gps

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {

    private val TAG = GpsTopicsManager::class.java.toString()

    val started = AtomicBoolean(false)

    private val ThreadPoolProvider: ExecutorService by lazy {
        Executors.newCachedThreadPool()
    }

}
