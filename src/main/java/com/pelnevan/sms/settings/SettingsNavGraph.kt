/*
 * Declares the outer settings routes on one controller: the app-level screen, the nested kit
 * settings host and the information centre.
 */
package com.pelnevan.sms.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.base.LauncherSettingsScreen as AppLevelSettingsScreen
import app.base.SupportMessageCard

fun NavGraphBuilder.SettingsNavGraph (
    navController: NavHostController,
    appSettingsActivity: AppSettingsActivity
) {
    composable(
        route = "APP_LEVEL_SETTINGS",
        content = { AppLevelSettingsScreen(navController) }
    )
    // Only this route uses the activity. It passes a NavigateUpAction bound to the outer
    // controller, so going back from the nested host moves the outer graph up.
    composable(
        route = "APP_KIT_SETTINGS",
        content = { appSettingsActivity.SettingsScreen(NavigateUpAction(navController)) }
    )
    composable(
        route = "INFORMATION_CENTER",
        content = { SupportMessageCard(navController) }
    )
}
