/*
 * Shows the walkthrough inside ThemedContent with false passed, handing on the activity and
 * inbox-loading host.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import app.main.InboxLoadingHost
import app.walkthrough.ThemedContent
import com.pelnevan.sms.MainActivity

@Composable
fun WalkthroughHost(activity: MainActivity,helper: InboxLoadingHost) {
    ThemedContent(false) {
        WalkthroughScreen.Walkthrough(activity,helper)
    }
}
