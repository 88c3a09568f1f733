package app.search.ui

import java.util.HashMap

/**
 * App-level caches used by the Search module.
 *
 * Maps "index::source" keys to the time (in milliseconds) an ad impression was last recorded.
 */
object SearchCacheStore {
    /**
     * Process-wide, so the throttle spans every tracker sharing an index and source.
     * Process-wide map. HashMap is not synchronized, so confine access to one thread.
     */
    val queryTimestamps: HashMap<String, Long> = java.util.HashMap()
}
