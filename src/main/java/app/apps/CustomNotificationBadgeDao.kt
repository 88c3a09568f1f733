/*
 * Declares storage for activity-level badges: an upsert, a flow observing one package and activity
 * pair, and an update.
 */
package app.apps

import kotlinx.coroutines.flow.Flow

interface CustomNotificationBadgeDao {
    suspend fun updateOrInsertCustomNotifBadge(badge: CustomNotificationBadge)

    fun observeCustomBadges(
        packageName: String,
        activityName: String
    ): Flow<NotificationBadge?>

    suspend fun updateCustomBadges(packageName: String, activityName: String)
}
