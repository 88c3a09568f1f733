package app.faq

import android.content.Context
import android.content.pm.PackageManager

object ServiceChecker {

    // Checks whether the help service is declared in this app's manifest.
    @JvmStatic
    fun isServiceDeclared(context: Context): Boolean {
        // A missing package is caught and reported as false.
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SERVICES
                )
            // Null services or no exact match against the fully qualified NotificationListenerCheck
            // class name both give false.
            packageInfo.services?.forEach { service ->
                if (service.name == NotificationListenerCheck::class.java.name) {
                    return true
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return false
    }
}
