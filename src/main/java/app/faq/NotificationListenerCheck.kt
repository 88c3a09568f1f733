package app.faq

import android.service.notification.NotificationListenerService

// The notification listener the manifest declares; ServiceChecker and the settings look it up.
class NotificationListenerCheck : NotificationListenerService()
