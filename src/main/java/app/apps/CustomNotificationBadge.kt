/*
 * Mutable notification count for one package and activity pair.
 */
package app.apps

data class CustomNotificationBadge(
    var packageName: String,
    var activityName: String,
    var notificationCount: Int
)
