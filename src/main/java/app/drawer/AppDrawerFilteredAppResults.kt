/*
 * Carries a filtered app list and a show-more flag. Because id defaults to a fresh random UUID,
 * two otherwise equal results differ under data class equality unless an id is passed.
 */
package app.drawer

import app.apps.InstalledApp
import java.util.UUID

data class AppDrawerFilteredAppResults(
    override val apps: List<InstalledApp> = emptyList(),
    val showMoreApps: Boolean = false,
    val id: String = UUID.randomUUID().toString(),

    ) : SuggestedAppsProvider, AppDrawerResult {
}
