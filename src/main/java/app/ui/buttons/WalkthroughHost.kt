package app.ui.buttons

import androidx.compose.runtime.Composable
import app.main.InboxLoadingHost
import app.walkthrough.WalkthroughTheme
import com.pelnevan.sms.MainActivity

@Composable
fun WalkthroughHost(activity: MainActivity,helper: InboxLoadingHost) {
    WalkthroughTheme.Theme(false) {
        WalkthroughScreen.Walkthrough(activity,helper)
    }
}
