/*
 * Extends AppsRepository with an icon-URL action callback and a dismiss callback.
 */
package app.longpress

interface LongPressActions : AppsRepository {
    fun onAction(appIconUrl: String?)

    fun onDismiss()
}
