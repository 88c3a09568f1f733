/*
 * Hosts the walkthrough's navigation screen and makes the system bars transparent while it is
 * shown. Walkthrough builds a nav controller and a WalkthroughManager whose callback sends the
 * user home, raises the delete-dialog flag, stores isWalkthroughSeen as true and logs a completion
 * event. WalkthroughStateLoader collects that same stored key.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.compose.rememberNavController
import app.main.EventBus
import app.main.InboxLoadingHost
import db.WalkthroughManager
import app.datastore.PreferenceKeys
import com.pelnevan.sms.MainActivity
import tracking.AnalyticsEvents
import tracking.Tracking2
import app.home.HomeScreen

object WalkthroughScreen {

    @Composable
    fun Walkthrough(activity: MainActivity, mainActivityHelper: InboxLoadingHost) {
        val context = LocalContext.current
        val view = LocalView.current
        val navController = rememberNavController()
        // Callback handed to the manager. Its steps run in this order, so navigation home starts
        // before the flag is stored and the event is tracked.
        val manager = WalkthroughManager(context, navController) {
            HomeScreen.navigateHome(activity, isDefault = false)
            EventBus.deleteDialogState.value = true
            mainActivityHelper.getViewModel().dataStore.setBoolean(PreferenceKeys.isWalkthroughSeen, true)
            Tracking2.trackEventSilently(AnalyticsEvents.WalkthroughEvents.walkthroughCompleted)
        }

        app.walkthrough.nav.WalkthroughScreen().Screen(navController, manager)

        val barColor = Color.Transparent
        // Keyed on activity, so it reruns only when the activity changes. onDispose is empty, so
        // the transparent bars and non-light bar appearance remain after the walkthrough leaves
        // composition.
        DisposableEffect(activity) {
            val window = activity.window
            window.navigationBarColor = barColor.toArgb()
            window.statusBarColor = barColor.toArgb()

            val insetsController = WindowInsetsControllerCompat(window, view)
            insetsController.isAppearanceLightStatusBars = false
            insetsController.isAppearanceLightNavigationBars = false
            onDispose {  }
        }

    }
}
