/*
 * Acts as a completion handler that either clears a Boolean state or copies the outcome onto a
 * SettableFuture, chosen by kind.
 */
package app.media.sheet

import androidx.compose.runtime.MutableState
import androidx.work.impl.utils.futures.SettableFuture
import java.util.concurrent.CancellationException

class ResultCallbackLambda(private val target: Any, private val kind: Int) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        when (kind) {
            // Kind 0 sets false on every outcome, including failure and cancellation.
            0 -> {
                (target as MutableState<Boolean>).value = false
            }
            else -> {
                val future = target as SettableFuture<Any?>
                if (p1 == null) {
                    // A null throwable requires the future to be done already, or require throws
                    // IllegalArgumentException.
                    require(future.isDone)
                } else if (p1 is CancellationException) {
                    future.cancel(true)
                } else {
                    // Unwraps one level: a failure with a cause stores the cause, otherwise it
                    // stores the failure itself.
                    future.setException(p1.cause ?: p1)
                }
            }
        }
    }
}
