/*
 * Builds, without publishing, the installed apps whose name contains the firstLetter value,
 * ignoring case, with prefix matches first and each group ordered by name.
 */
package app.drawer

import app.apps.InstalledApp

class FilterAppsByLastFirstCharCoroutine(
    private val viewModel: InstalledAppsViewModel
) {

    fun invoke(): AppDrawerFilteredAppResults {
        // Empty filter text yields an empty result, not the full list.
        val filterText = viewModel.firstLetter.value
        val filteredApps = if (filterText.isNotEmpty()) {
            viewModel.suggestions.value
                .filter { it.appName.contains(filterText, ignoreCase = true) }
                .sortedWith(
                    PrefixComparator(filterText)
                        .then(Comparator<InstalledApp> { a, b -> compareValues(a.appName, b.appName) })
                )
        } else {
            emptyList()
        }

        return AppDrawerFilteredAppResults(filteredApps)
    }

    // Apps whose name starts with the filter text are placed before the other matches.
    private class PrefixComparator(private val query: String) : Comparator<InstalledApp> {
        /**
         * Negated prefix tests make matches false, and false sorts before true.
         */
        override fun compare(o1: InstalledApp, o2: InstalledApp): Int =
            compareValues(
                !o1.appName.startsWith(query, ignoreCase = true),
                !o2.appName.startsWith(query, ignoreCase = true)
            )
    }
}
