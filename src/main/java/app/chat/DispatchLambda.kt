package app.chat

import android.view.MotionEvent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.AndroidComposeView
import app.chat.screens.DelayedLoadCoroutine
import app.chat.screens.SearchSubmitHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shared action whose behaviour is selected by [kind]. */
class DispatchLambda(val kind: Int, val receiver: Any, val argument: Any?): () -> Any? {
    override fun invoke(): Any? {
        // Each kind expects a matching receiver and argument type; a mismatched pair throws
        // ClassCastException. Any kind other than 0 or 1 launches a coroutine.
        return when (kind) {
            0 -> {
                (receiver as SearchSubmitHandler).invoke(argument as String)
                // Result is discarded so that kind always yields Unit.
                Unit
            }
            1 -> AndroidComposeView.g(argument as MotionEvent, receiver as AndroidComposeView)
            else -> {
                (receiver as CoroutineScope).launch(block = DelayedLoadCoroutine(argument as LazyListState, null))
                Unit
            }
        }
    }
}
