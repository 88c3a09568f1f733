/*
 * Mutable process-wide defaults for the home pager: a starting page index of 1, a shared state
 * holder and swipe-source labels.
 */
package app.home

object HomeScreenDefaults {
    var defaultPageIndex: Int = 1
    var stateHolder: HomeScreenState = HomeScreenState()
    var lastSwipeSource: String = "MANUAL_SWIPE"
    var defaultSwipeSource: String = "MANUAL_SWIPE"

    const val MANUAL_SWIPE_SOURCE: String = "MANUAL_SWIPE"
}
