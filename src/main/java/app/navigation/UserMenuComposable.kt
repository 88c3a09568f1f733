/*
 * Destination wrapper that ignores the animation scope and back stack entry and shows the
 * permission screen from a new SmsPermissionScreens, passing the stored controller.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.walkthrough2.SmsPermissionScreens
import androidx.compose.runtime.Composable

class UserMenuComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SmsPermissionScreens().PermissionScreen(navController = navController)
    }
}
