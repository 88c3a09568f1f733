/*
 * Decides what follows the default-launcher prompt. If this app already answers the home intent,
 * it sends Skip. Otherwise it sets eventHandled on the view model, submits a UI event, shows the
 * inbox and logs the click. ResumeLauncherObserver reads that same eventHandled flag when the
 * screen resumes.
 */
package app.walkthrough2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import app.events.UiEvent
import app.viewmodel.EventViewModel
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayOne
import tracking.AnalyticsEvents
import tracking.Tracking2

class HandleDefaultLauncherResult(
    private val context: Context,
    private val onDenied: WalkthroughEventRelayOne,
    private val stateHolder: EventViewModel,
    private val eventHandler: (UiEvent) -> Unit,
    private val onShowInbox: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // A null resolve result gives a null package, which takes the else branch.
        val resolveInfo = context.packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val currentLauncherPackage = resolveInfo?.activityInfo?.packageName
        if (currentLauncherPackage == context.packageName) {
            onDenied(PermissionEvent.Skip)
        } else {
            // ResumeLauncherObserver acts on ON_RESUME only while this flag is true.
            stateHolder.eventHandled = true
            eventHandler(UiEvent.Submitted("walkthrough_first_default_screen"))
            onShowInbox.value = true
            Tracking2.trackEvent(AnalyticsEvents.WalkthroughEvents.launcherDefaultButtonClickedFactory("walkthrough_second_app_default_screen"), false)
        }
    }
}
