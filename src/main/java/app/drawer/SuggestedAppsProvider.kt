package app.drawer

import app.apps.InstalledApp

interface SuggestedAppsProvider {
    /**
     * AppDrawerSuggestedApps exposes its private apps list only through this.
     */
    fun getApps(): List<InstalledApp>

}
