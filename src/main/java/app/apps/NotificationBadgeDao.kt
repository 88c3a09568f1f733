/*
 * Declares storage for package-level badges: upsert, observe as nullable flow, remove per package,
 * delete all.
 */
package app.apps

import kotlinx.coroutines.flow.Flow

interface NotificationBadgeDao {
    suspend fun updateOrInsertNotifBadge(badge: NotificationBadge)

    fun observeNotifBadges(packageName: String): Flow<NotificationBadge?>

    suspend fun deleteAllBadges()

    suspend fun removeBadges(packageName: String)
}
