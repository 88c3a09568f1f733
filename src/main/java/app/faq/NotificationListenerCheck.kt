package app.faq

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.apps.NotificationBadge
import di.InjectedApplication
import di.SingletonComponent
import kotlinx.coroutines.launch

// The notification listener the manifest declares; ServiceChecker and the settings look it up.
// Each posted or removed notification stores its package's count of active notifications as the
// package's launcher badge.
class NotificationListenerCheck : NotificationListenerService() {
    override fun onNotificationPosted(sbn: StatusBarNotification) = updateBadge(sbn.packageName)

    override fun onNotificationRemoved(sbn: StatusBarNotification) = updateBadge(sbn.packageName)

    private fun updateBadge(packageName: String) {
        val count = activeNotifications.orEmpty().count { it.packageName == packageName }
        val repository = ((application as InjectedApplication).generatedComponent() as SingletonComponent).hotseatManager.get()
        repository.scope.launch {
            if (count == 0) repository.deleteNotifBadge(packageName)
            else repository.updateOrInsertNotifBadge(NotificationBadge(packageName, count))
        }
    }
}
