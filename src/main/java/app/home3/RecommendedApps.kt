package app.home3

import app.apps.HotseatApp
import app.apps.InstalledApp

/** The picker's auto-population: recommended apps fill [slots] of the home page. */
internal fun HomeScreenViewModel.populate(slots: Set<Pair<Int, Int>>) = addRecommendedAppsToHomeScreen(this, slots)

/** At most [limit] installed apps of the recommended categories (loadVisibleApps). */
internal suspend fun HomeScreenViewModel.getRecommendedApps(limit: Int): List<InstalledApp> = loadVisibleApps(limit)

/** HotseatApp's app id under the name the recommended apps' dock check reads. */
internal val HotseatApp.appId: String get() = app_id
