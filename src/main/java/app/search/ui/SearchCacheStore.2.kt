package app.search.ui

object SearchCacheStore {
    /**
     * Process-wide map. HashMap is not synchronized, so confine access to one thread.
     */
    val queryTimestamps = HashMap<String, Long>()
}
