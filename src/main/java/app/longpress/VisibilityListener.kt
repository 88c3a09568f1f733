/*
 * Receives show and hide events from CallbackRegistry.dispatchShow and dispatchHide.
 */
package app.longpress

interface VisibilityListener : EventListenerBase {
    fun onShow()

    fun onHide()
}
