/*
 * Orders installed apps by comparing their appName values with compareValues.
 */
package app.apps


object AppNameComparator : Comparator<InstalledApp> {
    override fun compare(a: InstalledApp, b: InstalledApp): Int {
        return compareValues(a.appName, b.appName)
    }
}
