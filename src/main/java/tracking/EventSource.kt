/*
 * Lists the pages or places an event can come from; every value also implements TrackingCallback,
 * and AdPlacements maps five of them to placement IDs.
 */
package tracking

/**
 * Source pages that events originate from.
 */
enum class EventSource: TrackingCallback {
    CHAT,
    INBOX,
    HOME_SCREEN_SEARCH,
    SLIDE_DOWN_PANEL,
    APP_LEVEL_SETTINGS,
    APP_KIT_SETTINGS,
    INFORMATION_CENTER,
    HOME,
    UNKNOWN,
    HOME_SCREEN_WIDGET,
    HOME_SCREEN_WIDGET_RECENT_CONTACT,
    HOME_SCREEN_WIDGET_COMPOSER,
    SUITE_WIDGET,
    SUITE_WIDGET_STICKERS,
    SUITE_WIDGET_GIFS,
    USER_MENU,
    FEEDBACK,
    BROWSER
}
