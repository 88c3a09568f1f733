package app.longpress

/**
 * Told when the home page is shown (with the screen it came from) and when it is left.
 */
interface HomeLeaveListener : EventListenerBase {
    fun onHomeShown(previousScreen: String)
    fun onLeaveHome()
}
