/*
 * On submit, sends the query with the state's title, adds it to recent searches, reports true, and
 * opens a search only when enabled.
 */
package app.drawer

class QuerySubmitHandler(
    private val owner: InstalledAppsViewModel,
    private val state: ActionSupplier,
    private val onSubmit: (Boolean) -> Unit,
    private val host: h.h_2
) {
    operator fun invoke(query: String) {
        owner.onSearchQueryChanged(state.title, query)
        owner.addToRecentSearch(query)
        onSubmit(true)
        if (state.enabled) {
            SearchLauncher.open(host, state.title, query, "voice_search")
        }
    }
}
