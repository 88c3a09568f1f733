/*
 * A keyboard action callback. When the action fires, it launches a coroutine in the given scope
 * that sends a search for the text field's current text.
 */
package app.media.sheet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import gif.search.SearchAction

class GifSearchEffectHandler(
    private val scope: CoroutineScope,
    private val onEvent: (SearchAction) -> Unit,
    private val gifState: MutableState<TextFieldValue>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(input: KeyboardActionScope) {
        // The text is read inside the coroutine, so it is whatever the field holds when the
        // coroutine runs.
        scope.launch {
            GifSearchLoadEffect(onEvent, gifState).invoke()
        }
    }

}
