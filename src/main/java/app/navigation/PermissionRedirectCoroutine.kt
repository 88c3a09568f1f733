/*
 * Reads the READ_SMS grant and the current route on each call and navigates only when all three
 * checks pass. It has the shape of a suspend function that takes a CoroutineScope, but the scope
 * it receives is never read.
 */
package app.navigation

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.CoroutineScope

/**
 * Redirects to the permission screen when READ_SMS is missing, unless the
 * walkthrough or the permission screen is already the current destination.
 */
class PermissionRedirectCoroutine(
    private val context: Context,
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val hasPermission = ContextCompat.checkSelfPermission(
            context, android.Manifest.permission.READ_SMS
        ) == PackageManager.PERMISSION_GRANTED

        val currentRoute       = navController.currentDestination?.route
        val isNotOnWalkthrough = currentRoute != Route.Walkthrough.route
        // Excluding SmsDefault keeps repeated calls from sending the user to the screen they are
        // already on.
        val isNotOnPermission  = currentRoute != Route.SmsDefault.route

        if (!hasPermission && isNotOnWalkthrough && isNotOnPermission) {
            // launchSingleTop also stops a second permission screen from being pushed when one is
            // already on top.
            navController.navigate(Route.SmsDefault.route, SingleTopRedirectLambda)
        }
    }

    private object SingleTopRedirectLambda : (NavOptionsBuilder) -> Unit {
        override fun invoke(builder: NavOptionsBuilder) {
            builder.launchSingleTop = true
        }
    }
}
