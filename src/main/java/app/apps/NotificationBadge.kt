/*
 * Immutable notification count keyed only by package name.
 */
package app.apps

data class NotificationBadge(
    val packageName: String,
    val notificationCount: Int
)
