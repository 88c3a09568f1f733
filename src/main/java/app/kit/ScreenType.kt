/*
 * Enumerates five named screen kinds plus an UNKNOWN value.
 */
package app.kit

enum class ScreenType {
    SLIDE_DOWN_PANEL,
    HOME,
    APP_DRAWER,
    RIGHT_SWIPE,
    HOME_APPS_PAGES,
    UNKNOWN
}
