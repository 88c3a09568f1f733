/*
 * Names the four top-level screens: walkthrough, home, search and settings.
 */
package app.longpress

enum class Screen {
    WALKTHROUGH,
    HOME,
    SEARCH,
    SETTINGS
}
