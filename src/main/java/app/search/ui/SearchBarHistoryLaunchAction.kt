/*
 * Each invoke starts SearchBarHistoryDelayJob for its suggestion in a new coroutine on scope, so
 * repeated clicks run independent jobs.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.search.SearchAction
import app.search.Suggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchBarHistoryLaunchAction(
    private val scope: CoroutineScope,
    private val item: Suggestion,
    private val onAction: (SearchAction) -> Unit,
    private val visibleState: MutableState<Boolean>,
) {
    operator fun invoke() {
        scope.launch { SearchBarHistoryDelayJob(item, onAction, visibleState).invokeSuspend(this) }
    }
}
