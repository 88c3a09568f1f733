package app.system

import android.app.NotificationManager

/** The NotificationManager last looked up by the notification code; null until then. */
object NotificationHolder {
    var notificationManager: NotificationManager? = null
}
