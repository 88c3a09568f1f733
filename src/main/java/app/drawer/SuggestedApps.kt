package app.drawer

import app.apps.InstalledApp
import java.util.UUID

/**
 * apps is private and read through getApps; the default id is random.
 */
data class AppDrawerSuggestedApps(
    private val apps: List<InstalledApp> = emptyList(),
    val usingDefaultApps: Boolean = true,
    val id: String = UUID.randomUUID().toString()
) : AppDrawerItem, SuggestedAppsProvider {
    override fun getApps(): List<InstalledApp> = apps
}
