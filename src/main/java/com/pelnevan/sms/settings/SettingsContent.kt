/*
 * Sets the activity's bar colours, then hosts the outer navigation graph starting at
 * APP_LEVEL_SETTINGS. Its routes, declared by SettingsNavGraph, share this composable's
 * controller.
 */
package com.pelnevan.sms.settings

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

@Composable
fun SettingsContent(
    appSettingsActivity: AppSettingsActivity
) {
    appSettingsActivity.SetupBarColors()
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "APP_LEVEL_SETTINGS",
        builder = {
            SettingsNavGraph(
                navController = navController,
                appSettingsActivity = appSettingsActivity
            )
        }
    )
}
