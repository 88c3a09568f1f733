/*
 * When tapped, sends SearchGif with the suggestion to the callback; a null suggestion does
 * nothing.
 */
package app.media.sheet

import gif.search.SearchAction

class SuggestionClickAction(val suggestion: String?, val onSuggestionSelected: (SearchAction) -> Unit) : Function0<Unit> {
    override fun invoke() {
        suggestion?.let {
            onSuggestionSelected(SearchAction.SearchGif(it))
        }
    }
}
