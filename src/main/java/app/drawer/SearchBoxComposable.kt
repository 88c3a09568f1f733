/*
 * Composable body that passes the search history and two remembered callbacks to
 * SearchOverlayContent. The first callback is a KindedTask of kind 1 for the search view model.
 * The second is a SearchFieldLambda that clears focus and reports the current query together with
 * the clicked string.
 */
package app.drawer

import app.home.KindedTask
import app.focus.FocusManager
import app.runtime.Composer

class SearchBoxComposable(
    val state: AppDrawerStates,
    val viewModel: InstalledAppsViewModel,
    val handler: SearchViewModel,
    val controller: FocusManager
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The body is skipped when the low two flag bits equal 2 and the composer is skipping.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }
        val searchQuery = state.searchQuery
        val value = viewModel.searchHistory.value
        composer.startReplaceGroup(-200532839)
        val tCapture0 = handler
        val localChanged = composer.changedInstance(tCapture0)
        var local0 = composer.rememberedValue()
        // This callback is rebuilt only when the view model instance changes.
        if (localChanged || local0 === Composer.Empty) {
            local0 = KindedTask(tCapture0, 1)
            composer.updateRememberedValue(local0)
        }
        val local1 = local0 as () -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-200528386)
        val tCapture1 = controller
        // searchQuery is captured by value, so a change of query must also rebuild the lambda, or
        // the lambda would report an outdated query.
        val changed2 = composer.changedInstance(tCapture1) or
            composer.changedInstance(tCapture0) or
            composer.changed(searchQuery)
        var local2 = composer.rememberedValue()
        if (changed2 || local2 === Composer.Empty) {
            local2 = SearchFieldLambda(tCapture1, tCapture0, searchQuery, 0)
            composer.updateRememberedValue(local2)
        }
        val local3 = local2 as (String) -> Unit
        composer.endReplaceGroup()
        SearchOverlayContent(value, local1, local3, composer, 0)
        return Unit
    }
}
