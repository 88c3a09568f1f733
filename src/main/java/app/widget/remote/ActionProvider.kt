/*
 * Declares the single perform() contract that ActivityTarget's targetClass must implement.
 */
package app.widget.remote

internal interface ActionProvider {
    fun perform()
}
