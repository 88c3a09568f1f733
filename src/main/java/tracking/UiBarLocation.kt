/*
 * Names three UI bar locations, each also a TrackingCallback.
 */
package tracking

enum class UiBarLocation: TrackingCallback {
    TOP_TOOL_BAR,
    USER_MENU_SCREEN,
    BOTTOM_NAVIGATION_BAR
}
