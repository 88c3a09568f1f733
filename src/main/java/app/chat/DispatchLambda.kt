package app.chat

import android.view.MotionEvent
import androidx.compose.foundation.lazy.LazyListState
import android.view.View
import app.chat.screens.DelayedLoadCoroutine
import app.chat.screens.SearchSubmitHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shared action whose behaviour is selected by [kind]. */
class DispatchLambda(val kind: Int, val receiver: Any, val argument: Any?): () -> Unit {
    override fun invoke() {
        // Each kind expects a matching receiver and argument type; a mismatched pair throws
        // ClassCastException. Any kind other than 0 or 1 launches a coroutine.
        when (kind) {
            0 -> {
                (receiver as SearchSubmitHandler).invoke(argument as String)
                // Result is discarded so that kind always yields Unit.
                Unit
            }
            // kind 1 stood for a Compose-internal lambda (the view's generic motion dispatch)
            1 -> (receiver as View).dispatchGenericMotionEvent(argument as MotionEvent)
            else -> {
                (receiver as CoroutineScope).launch { DelayedLoadCoroutine(argument as LazyListState)() }
                Unit
            }
        }
    }
}
