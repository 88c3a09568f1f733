/*
 * Registers a nested graph under route "SETTINGS" that starts at "LAUNCHER_SETTINGS". Each
 * destination's content object is built once per graph build from the shared NavHostController.
 * Its composable lambda passes along its receiver scope and back stack entry. Only the settings
 * screen also gets the up action, wrapped in a lambda.
 */
package app.base

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.pelnevan.sms.settings.NavigateUpAction
import app.faq.AboutRoute
import app.faq.HelpRoute
import app.faq.LicensesRoute
import app.faq.SearchEngineRoute
import app.faq.SettingsRoute
import nav.RouteContent

class LauncherSettingsNavGraph(val navController: NavHostController, val navigateUp: NavigateUpAction) :
    (NavGraphBuilder) -> Unit {
    override fun invoke(nb: NavGraphBuilder) {
        val x = { navigateUp() }
        val navController1 = navController
        // Navigating to "SETTINGS" opens "LAUNCHER_SETTINGS" first, and the other five routes are
        // reachable by name inside it.
        nb.navigation(startDestination = "LAUNCHER_SETTINGS", route = "SETTINGS") {
            val h = SettingsRoute(navController1, x)
            composable("LAUNCHER_SETTINGS") { h(this, it) }
            val i = SearchEngineRoute(navController1)
            composable("SEARCH_ENGINE") { i(this, it) }
            val m = RouteContent(navController1, 1)
            composable("FAQ") { m(this, it) }
            val j = HelpRoute(navController1)
            composable("BUG_REPORT") { j(this, it) }
            val k = AboutRoute(navController1)
            composable("USER_FEEDBACK") { k(this, it) }
            val l = LicensesRoute(navController1)
            composable("PERFORMANCE") { l(this, it) }
        }
    }

}
