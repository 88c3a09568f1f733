package app.apps

/**
 * Picks the larger page count, counting an empty one as a single page.
 */
object MaxPageCountCombiner {
    /**
     * combine(0, 0) gives 1, and combine(0, 3) gives 3.
     */
    fun combine(appCount: Int, widgetCount: Int): Int {
        return maxOf(
            if (appCount == 0) 1 else appCount,
            if (widgetCount == 0) 1 else widgetCount
        )
    }
}
