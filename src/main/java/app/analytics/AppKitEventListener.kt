/*
 * Receiver that dispatch hands every analytics event to, once each.
 */
package app.analytics

import app.longpress.EventListenerBase

interface AppKitEventListener : EventListenerBase {

    fun onEvent(event: AppKitEvent)
}
