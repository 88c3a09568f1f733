/*
 * Orders installed apps by appName using String's case-sensitive natural order.
 */
package app.prefs

import app.apps.InstalledApp

class IntFieldComparator<T> : Comparator<InstalledApp> {

    override fun compare(o1: InstalledApp, o2: InstalledApp): Int {
        return o1.appName.compareTo(o2.appName)
    }
}
