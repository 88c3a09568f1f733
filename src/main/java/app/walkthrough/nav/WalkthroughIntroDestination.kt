/*
 * Composes the intro destination. It starts loading the device profile from the view model,
 * calibration state and context, and it does not wait for that load before showing the walkthrough
 * screen wired to WalkthroughEventRelayTwo.
 */
package app.walkthrough.nav

import app.home2.CalibrationState
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.home3.HomeScreenViewModel
import androidx.compose.animation.AnimatedContentScope
import app.walkthrough2.WalkthroughComposables
import db.WalkthroughManager

class WalkthroughIntroDestination(
    private val walkthroughScreen: WalkthroughScreen,
    private val homeScreenViewModel: HomeScreenViewModel,
    private val calibrationState: CalibrationState,
    private val context: Context,
    private val manager: WalkthroughManager,
) {
    @Composable
    operator fun invoke(entry: AnimatedContentScope, navEntry: NavBackStackEntry) {
        // Keyed on Unit, so the load runs once each time the destination enters composition and is
        // not repeated on recomposition. Leaving the destination cancels it.
        LaunchedEffect(Unit) {
            walkthroughScreen.loadDeviceProfile(
                homeScreenViewModel,
                calibrationState,
                context
            )
        }
        WalkthroughComposables().WalkthroughScreen(
            WalkthroughEventRelayTwo(manager),
            WalkthroughScreen.PermissionType.LauncherPermission.order,
        )
    }
}
