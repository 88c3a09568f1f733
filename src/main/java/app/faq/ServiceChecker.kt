package app.faq

import android.content.Context
import android.content.pm.PackageManager
import app.help.HelpServiceComponent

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
            // Null services or no exact match against the fully qualified HelpServiceComponent
            // class name both give false.
            packageInfo.services?.forEach { service ->
                if (service.name == HelpServiceComponent::class.java.name) {
                    return true
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return false
    }
}
