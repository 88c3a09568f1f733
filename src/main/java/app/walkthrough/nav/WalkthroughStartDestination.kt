package app.walkthrough.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.lambdas.NavEntryScope
import app.walkthrough2.DefaultLauncherScreen
import db.WalkthroughManager

class WalkthroughStartDestination(private val manager: WalkthroughManager) {
    @Composable
    operator fun invoke(entry: NavEntryScope, navEntry: NavBackStackEntry) {
        // Builds a new screen and relay on every recomposition. Neither entry nor navEntry is
        // read.
        DefaultLauncherScreen().showDefaultLauncherStep(WalkthroughEventRelayOne(manager))
    }
}
