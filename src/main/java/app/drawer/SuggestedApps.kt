package app.drawer

import app.apps.InstalledApp
import java.util.UUID

/**
 * The default id is random.
 */
data class AppDrawerSuggestedApps(
    override val apps: List<InstalledApp> = emptyList(),
    val usingDefaultApps: Boolean = true,
    val id: String = UUID.randomUUID().toString()
) : AppDrawerItem, SuggestedAppsProvider

/** The name the drawer jobs use. */
typealias SuggestedApps = AppDrawerSuggestedApps
