/*
 * Callback that CallbackRegistry.dispatchRefresh calls on each registered implementer.
 */
package app.longpress

interface Refreshable : EventListenerBase {
    fun refresh()
}
