/*
 * Handles a query change in one of two modes, fixed by the constructor used. The callback form
 * runs the callback with the stored text, then records the query in recent searches. The style
 * form logs a clear event on an empty query, sends the title and query to the view model, and
 * resets the flag. Both forms keep their extra data as Any, and invoke casts it back by kind.
 */
package app.drawer

import androidx.compose.runtime.MutableState
import app.analytics.AppKitEventLogger

class QueryChangeHandler {
    /**
     * 0 for the callback constructor, 1 for the style constructor; invoke reads it to choose both
     * the branch and the casts.
     */
    private val kind: Int
    private val owner: InstalledAppsViewModel
    private val target: Any
    private val value: Any

    constructor(owner: InstalledAppsViewModel, state: AppItemStyle, flag: MutableState<Boolean>) {
        kind = 1
        this.owner = owner
        this.target = state
        this.value = flag
    }

    constructor(callback: (String) -> Unit, text: String, owner: InstalledAppsViewModel) {
        kind = 0
        this.target = callback
        this.value = text
        this.owner = owner
    }

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(query: String) {
        when (kind) {
            0 -> {
                (target as (String) -> Unit)(value as String)
                owner.addToRecentSearch(query)
            }

            else -> {
                if (query.isEmpty()) {
                    AppKitEventLogger.logClick("appkit_search_cleared", "ALL_APP_SCREEN")
                }
                owner.onSearchQueryChanged((target as AppItemStyle).title, query)
                (value as MutableState<Boolean>).value = false
            }
        }
    }
}
