/*
 * Sends Proceed to the relay only when this app is not the resolved home app; otherwise it sends
 * nothing.
 */
package app.walkthrough2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayThree

class NavigateIfNotDefaultLauncher(
    private val context: Context,
    private val onNavigate: WalkthroughEventRelayThree
) : () -> Unit {
    override operator fun invoke() {
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // A null resolve result makes the package null, so the comparison is true and Proceed is
        // sent.
        val currentHome = context.packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        if (currentHome?.packageName != context.packageName) {
            onNavigate(PermissionEvent.Proceed)
        }
    }
}
