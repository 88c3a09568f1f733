/*
 * Launches the app chosen in search, or goes home when that app is the hosting activity itself.
 * invoke compares the target's package and activity name with the host's. On a mismatch it starts
 * an explicit intent in a new task. If that launch throws, it opens the package's store page
 * through a market URI instead.
 */
package app.search.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import app.actions.ActionType
import app.apps.InstalledApp
import app.home.HomeScreen

class OpenAppAction(
    private val activity: Activity,
    private val actionType: ActionType,
    private val target: InstalledApp
) : () -> Unit {
    override fun invoke() {
        val itemPackageName = target.packageName
        val activityPackageName = activity.packageName
        val activityClassName = activity.javaClass.canonicalName
        // Both package and class must match, so an app with the same package but a different
        // activity still launches normally.
        val isCurrentScreen = itemPackageName == activityPackageName &&
            target.activityName == activityClassName

        if (isCurrentScreen) {
            (activity as HomeScreen).navigateHomeFrom(reason = actionType.name)
        } else {
            try {
                val resultIntent = Intent().apply {
                    component = ComponentName(
                        itemPackageName,
                        target.activityName
                    )
                    addFlags((Intent.FLAG_ACTIVITY_NEW_TASK))
                }

                activity.startActivity(resultIntent)
            } catch (ex: Exception) {
                val goToMarket = Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.parse("market://details?id=$itemPackageName")
                }
                activity.startActivity(goToMarket)
            }
        }
    }
}
