/*
 * Exposes an apps list, which AppDrawerSuggestedApps supplies from its constructor.
 */
package app.drawer

import app.apps.InstalledApp

interface SuggestedAppsProvider {
    val apps: List<InstalledApp>

}
