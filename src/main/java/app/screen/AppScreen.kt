package app.screen

/**
 * Where an app icon is shown: the app drawer, the home grid or the hotseat (dock).
 */
enum class AppScreen {
    ALL_APP_SCREEN,
    HOME_SCREEN,
    HOTSEAT
}
