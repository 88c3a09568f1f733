/*
 * Returns the first non-null notification count, trying the Android badge before the Xiaomi one,
 * and returns 0 when neither gives a count.
 */
package app.longpress

import app.apps.NotificationBadge

class NotificationBadgeSuspend(
    private val notificationBadgeInternalXiaomi: NotificationBadge?,
    private val notificationBadgeInternalAndroid: NotificationBadge?) {

    suspend operator fun invoke(): Int {
        return notificationBadgeInternalAndroid?.notificationCount
            ?: notificationBadgeInternalXiaomi?.notificationCount
            ?: 0
    }
}
