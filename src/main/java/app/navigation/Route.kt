/*
 * Names each navigation destination by its route string, which the nav host and destination
 * listeners match against.
 */
package app.navigation

sealed class Route(val route: String) {
    data object Walkthrough : Route("walkthrough")
    data object Inbox : Route("inbox")
    /**
     * DataStoreEffect treats any route starting with "chat" as the chat, so no other route may
     * begin with it.
     */
    data object Chat : Route("chat")
    data object GifScreen : Route("gif_screen")
    data object UserMenu : Route("user_menu")
    data object DevMenu : Route("dev_menu")
    data object Interstitial : Route("interstitial_screen")
    data object RecycleBinScreen : Route("recycle_bin_screen")
    data object SmsDefault : Route("sms_default")
    data object AppSettings : Route("app_settings")
}
