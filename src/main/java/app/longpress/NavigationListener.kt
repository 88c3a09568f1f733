/*
 * Callback that receives navigation requests by string key and back presses.
 */
package app.longpress

interface NavigationListener : EventListenerBase {
    fun navigateTo(key: String)

    fun onBack()
}
