/*
 * Click handler that checks whether this app is the default home app. If it is, the handler sends
 * Proceed. If not, it sets eventHandled and launched and sends two analytics events; the relay
 * gets nothing until LaunchScreenOnResumeObserver, which reads eventHandled, fires on a later
 * ON_RESUME.
 */
package app.walkthrough2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import app.events.UiEvent
import app.viewmodel.EventViewModel
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayTwo
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class CheckDefaultLauncherAction(
    private val context: Context,
    private val onNext: WalkthroughEventRelayTwo,
    private val state: EventViewModel,
    private val analytics: (UiEvent) -> Unit,
    private val launched: MutableState<Boolean>,

) : () -> Unit {
    override fun invoke() {

        // Check default launcher
        val homeIntent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
        // This resolves the activity that would handle HOME by default. If nothing resolves,
        // resolveInfo is null, the comparison below is false, and the app is treated as not
        // default.
        val resolveInfo =
            context.packageManager.resolveActivity(
                homeIntent,
                PackageManager.MATCH_DEFAULT_ONLY,
            )
        val isDefaultLauncher =
            resolveInfo?.activityInfo?.packageName == context.packageName

        if (isDefaultLauncher) {
            //Navigate to Next Screen
            onNext(PermissionEvent.Proceed)
        } else {
            // This flag arms LaunchScreenOnResumeObserver, which emits BackFromSystemDialog on
            // every ON_RESUME while it stays true.
            state.eventHandled = true
            analytics(

                UiEvent.Submitted(
                    source = "walkthrough_first_default_screen",
                ),
            )
            launched.value = true

            // Track the first default screen view
            Tracking2.trackEvent(
                AnalyticsEvents.WalkthroughEvents.launcherDefaultButtonClickedFactory(
                    "walkthrough_first_app_default_screen",
                ),
                false,
            )
        }
    }
}
