package app.longpress

/**
 * Same members as LongPressActions, but a distinct type: an implementation of one is not
 * assignable to the other.
 */
interface LongPressMenuActions : AppsRepository {
    fun onAction(appIconUrl: String?)

    fun onDismiss()
}
