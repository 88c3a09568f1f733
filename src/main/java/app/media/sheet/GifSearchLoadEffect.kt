/*
 * Sends a SearchGif action carrying the shared field's current text to the event callback.
 */
package app.media.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import gif.search.SearchAction

class GifSearchLoadEffect(
    private val onEvent: (SearchAction) -> Unit,
    private val gifState: MutableState<TextFieldValue>
) {
    suspend fun invoke() {
        onEvent(SearchAction.SearchGif(gifState.value.text))
    }
}
