/*
 * Builds a no-argument sheet action in one of two modes, chosen by the constructor. Kind 0
 * launches CloseSheetCoroutine and attaches a ResultCallbackLambda that sets the visibility state
 * false when the job ends. Kind 1 launches a coroutine and then calls the string callback with a
 * fixed reason.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.media.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.sms.ui.RewardAdSheetSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetActionLambda : Function0<Any> {
    private val kind: Int
    private val scope: CoroutineScope
    /**
     * Holds the MutableState for kind 0 and the (String) -> Unit callback for kind 1; invoke casts
     * it to match.
     */
    private val target: Any
    private val sheetState: SheetState

    // Launches the sheet coroutine and reports the denial to the callback
    constructor(scope: CoroutineScope, onResult: (String) -> Unit, sheetState: SheetState) {
        kind = 1
        this.scope = scope
        target = onResult
        this.sheetState = sheetState
    }

    // Hides the sheet and clears the visibility flag once hiding completes
    constructor(scope: CoroutineScope, sheetState: SheetState, visibleState: MutableState<Boolean>) {
        kind = 0
        this.scope = scope
        this.sheetState = sheetState
        target = visibleState
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val job = scope.launch(block = CloseSheetCoroutine(sheetState))
                // The DisposableHandle from invokeOnCompletion is returned as the action's result.
                return job.invokeOnCompletion(ResultCallbackLambda(target, 0))
            }

            else -> {
                scope.launch { RewardAdSheetSuspendLambda(sheetState) }
                (target as (String) -> Unit).invoke("user_clicked_deny")
                return Unit
            }
        }
    }
}
