/*
 * Receives query text from CallbackRegistry.dispatchQuery; the text may be null.
 */
package app.longpress

interface QueryListener : EventListenerBase {
    fun onQuery(query: String?)

    fun onQueryCleared()
}
