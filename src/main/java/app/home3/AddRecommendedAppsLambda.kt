/*
 * Fills the given home-screen slots with recommended apps on the IO dispatcher. Apps already in
 * the hotseat are skipped, and the placements that remain go to the repository.
 */
package app.home3

import androidx.lifecycle.viewModelScope
import app.apps.HomeScreenApp
import app.apps.InstalledApp
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun addRecommendedAppsToHomeScreen(
    viewModel: HomeScreenViewModel,
    slots: Set<Pair<Int, Int>>
) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        val apps = viewModel.getRecommendedApps(slots.size)
        if (apps.isEmpty()) {
            Logger2.debug("No recommended apps found")
            return@launch
        }

        val existingHomeAppIds = try {
            val existingApps = viewModel.repository.database.hotseatAppDao().observeApps()
                .first()
            existingApps
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }

        // Skip recommended apps that are already in the hotseat
        val tempApps: List<InstalledApp> = apps.filter {
            // If reading the hotseat failed, existingHomeAppIds is null and the expression is
            // null, which is not false, so every recommended app is kept.
            existingHomeAppIds?.none { homeApp -> homeApp.appId == it.appId } != false
        }

        // zip stops at the shorter list and takes slots in the set's iteration order. For example,
        // 3 slots and 2 apps give 2 placements, all on screen index 1.
        val homeScreenApps: List<HomeScreenApp> = tempApps.take(slots.size).zip(slots) { app, slot ->
            val (x, y) = slot
            HomeScreenApp(
                id = 0,
                appId = app.appId,
                screenIndex = 1,
                x = x,
                y = y,
                installedApp = app
            )
        }
        // The write runs in its own coroutine, so this outer coroutine does not wait for it to
        // finish.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.addHomeScreenApps(homeScreenApps)
        }
    }
}
