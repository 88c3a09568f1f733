/*
 * Links the keyboard's search action to a coroutine: each invoke launches a new
 * SearchBarKeyboardJob on scope, and that job reads the text inside the coroutine, not in this
 * class.
 */
package app.search.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchBarLaunchAction(
    private val scope: CoroutineScope,
    private val onAction: (SearchAction) -> Unit,
    private val textState: MutableState<TextFieldValue>,
    private val visibleState: MutableState<Boolean>,
) {
    operator fun invoke(arg: KeyboardActionScope) {
        scope.launch { SearchBarKeyboardJob(onAction, textState, visibleState).invokeSuspend(this) }
    }
}
