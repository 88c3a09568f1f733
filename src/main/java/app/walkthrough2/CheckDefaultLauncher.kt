/*
 * A no-argument callback that looks up which app answers the home intent. It sends Skip to the
 * relay when that app is this one and Proceed otherwise.
 */
package app.walkthrough2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayOne

class CheckDefaultLauncher(
    private val context: Context,
    private val onResult: WalkthroughEventRelayOne
) : () -> Unit {
    override fun invoke() {
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // If nothing resolves, the package is null and never equals ours, so Proceed is sent.
        val resolveInfo = context.packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val currentLauncherPackage = resolveInfo?.activityInfo?.packageName
        if (currentLauncherPackage == context.packageName) {
            onResult(PermissionEvent.Skip)
        } else {
            onResult(PermissionEvent.Proceed)
        }
    }
}
