/*
 * Wraps a NavHostController so that invoking the object navigates up one screen.
 */
package com.pelnevan.sms.settings

import androidx.navigation.NavHostController

class NavigateUpAction(
    private val navController: NavHostController,
) {
    operator fun invoke() {
        navController.navigateUp()
    }
}
