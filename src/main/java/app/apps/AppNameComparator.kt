package app.apps

import app.util.SessionHolder

object AppNameComparator : Comparator<InstalledApp> {
    override fun compare(a: InstalledApp, b: InstalledApp): Int {
        // The order is whatever SessionHolder.compareStrings returns for the two names.
        return SessionHolder.compareStrings(a.appName, b.appName)
    }
}
