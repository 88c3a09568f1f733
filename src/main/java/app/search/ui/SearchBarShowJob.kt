/*
 * Shows the software keyboard only when visibleState reads false at the moment of the call; a null
 * controller makes it a no-op.
 */
package app.search.ui

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class SearchBarShowJob(
    private val controller: SoftwareKeyboardController?,
    private val visibleState: State<Boolean>,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!visibleState.value) {
            controller?.show()
        }
    }
}
