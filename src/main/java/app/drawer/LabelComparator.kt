/*
 * Orders installed apps by name in case-sensitive natural String order.
 */
package app.drawer

import app.apps.InstalledApp

class LabelComparator : Comparator<InstalledApp> {
    override fun compare(o1: InstalledApp, o2: InstalledApp): Int =
        compareValues(o1.appName, o2.appName)
}
