/*
 * Adds a dismiss call to the EventListenerBase contract.
 */
package app.longpress

interface LongPressActionListener : EventListenerBase {

    fun dismiss()
}
