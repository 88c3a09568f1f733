/*
 * Composable body that shows search result columns fed by the view model's current suggestions.
 * Its remembered click handler, SuggestionClickHandler of kind 0, opens the clicked suggestion.
 */
package app.drawer

import android.content.Context
import app.runtime.Composer
import app.runtime.MutableState
import app.scope.ContentScope
import app.faq.SearchEngine

class SearchBarComposable(
    val handler: ContentScope,
    val viewModel: InstalledAppsViewModel,
    val state: AppDrawerStates,
    val context: Context,
    val suggestionState: MutableState<SearchEngine>
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two flag bits equal 2 and the composer is skipping, the whole body is
        // skipped.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }
        val suggestionsState = viewModel.suggestions.value
        composer.startReplaceGroup(-200504360)
        val tCapture0 = state
        val changed2 = composer.changedInstance(tCapture0)
        val changed3 = composer.changedInstance(context)
        var local0 = composer.rememberedValue()
        // The handler is rebuilt only when state or context is a new instance. suggestionState is
        // captured as a MutableState and read at click time, so a change of engine needs no
        // rebuild.
        if (changed2 or changed3 || local0 === Composer.Empty) {
            local0 = SuggestionClickHandler(
                engine = tCapture0,
                context = context,
                state = suggestionState,
                kind = 0
            )
            composer.updateRememberedValue(local0)
        }
        val clickLambda = local0 as (String) -> Unit
        composer.endReplaceGroup()
        SearchResultsColumns(
            handler = handler,
            scroll = null,
            suggestionsState = suggestionsState,
            onClick = clickLambda,
            composer = composer,
            flags = 0
        )
        return Unit
    }
}
