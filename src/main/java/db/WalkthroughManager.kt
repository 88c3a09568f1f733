/*
 * Drives a permission walkthrough as an ordered queue of route names. getStartingRoute prunes the
 * queue and hands back the first route. Each navigateToNextPage call then pops the next route,
 * records it in completedRoutes and navigates there. Both methods mutate the same routeStack, and
 * the pruning happens only in getStartingRoute. When the queue runs out, needsNotificationSetup
 * holds, or navigation throws, onFinished is called instead.
 */
package db

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.walkthrough.nav.WalkthroughScreen.PermissionType
import com.pelnevan.sms.AppConfiguration
import logging.Logger

class WalkthroughManager(
    val context: Context,
    val navController: NavHostController,
    private val onFinished: () -> Unit,
) {
    /**
     * Kept in walkthrough order; index 0 is always the next route to show.
     */
    val routeStack = arrayListOf(
        PermissionType.LauncherPermission.name,
        PermissionType.SmsPermission.name,
        PermissionType.NotificationPermission.name,
        PermissionType.SecondLauncherPermission.name,
    )

    /**
     * Appended to on each navigation; nothing in this class reads it back.
     */
    val completedRoutes = ArrayList<String>()

    // True when the SMS and second launcher routes are gone and notifications are enabled.
    fun needsNotificationSetup(): Boolean {
        // While the SMS route is still queued, the walkthrough is never treated as done here.
        if (routeStack.contains(PermissionType.SmsPermission.name)) return false

        // From API 33 notifications count as enabled only if POST_NOTIFICATIONS is granted. Below
        // that, the app-level NotificationManager setting decides.
        val notificationEnabled =
            if (Build.VERSION.SDK_INT >= 33) {
                Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                val systemNotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                systemNotificationManager.areNotificationsEnabled()
            }

        if (!notificationEnabled) return false

        return !routeStack.contains(PermissionType.SecondLauncherPermission.name)
    }

    suspend fun getStartingRoute(onRoute: (String) -> Unit) {
        // remove the notification permission if the sdk is iferior to TIRAMISU
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            routeStack.remove(PermissionType.NotificationPermission.name)
        }


        // If this app already resolves as the home activity, both launcher routes are dropped.
        // When configuration also reports it as default launcher, every route is dropped.
        val defaultLauncherIntent =
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolveInfo =
            context.packageManager.resolveActivity(
                defaultLauncherIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        val currentHomePackage = resolveInfo?.activityInfo?.packageName
        if (currentHomePackage == context.packageName) {
            routeStack.remove(PermissionType.LauncherPermission.name)
            routeStack.remove(PermissionType.SecondLauncherPermission.name)

            val isDefault = AppConfiguration.User.isDefaultLauncher()

            if (isDefault) {
                routeStack.clear()
            }
        }

        // Example on API 34 with another home app: nothing is removed, so onRoute gets
        // LauncherPermission and three routes remain.
        if (routeStack.isNotEmpty()) {
            onRoute(routeStack.removeAt(0))
        } else {
            // An empty queue re-checks home. If this app is home, navigateToNextPage finds no
            // routes and calls onFinished. Otherwise the launcher route is requested again.
            val defaultLauncherIntent2 =
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            val resolveInfo2 =
                context.packageManager.resolveActivity(
                    defaultLauncherIntent2,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            val currentHomePackage2 = resolveInfo2?.activityInfo?.packageName

            if (currentHomePackage2 == context.packageName) {
                navigateToNextPage()
            } else {
                onRoute(PermissionType.LauncherPermission.name)
            }
        }
    }

    fun navigateToNextPage() {
        try {
            val removeElement = needsNotificationSetup()
            // Navigates only if the walkthrough is not already complete and a route remains;
            // otherwise onFinished ends it.
            if (!removeElement && routeStack.isNotEmpty()) {
                val readGranted = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_SMS
                ) == PackageManager.PERMISSION_GRANTED

                if (readGranted) {
                    //removing notif before popping the next element
                    routeStack.remove(PermissionType.NotificationPermission.name)
                    val poppedElement = routeStack.removeAt(0)
                    completedRoutes.add(poppedElement)
                    navController.navigate(poppedElement)
                } else {
                    Logger.log("poppedElement in wt total: $routeStack")
                    val poppedElement = routeStack.removeAt(0)
                    Logger.log("poppedElement in wt: $poppedElement")
                    completedRoutes.add(poppedElement)
                    navController.navigate(poppedElement)
                }
            } else {
                onFinished()
            }
        } catch (exception: Exception) {
            // Any failure, including removal from an empty list or a navigation error, ends the
            // walkthrough instead of leaving it on the current screen.
            Logger.error("Error navigating to next page: $exception")
            onFinished()
        }
    }
}
