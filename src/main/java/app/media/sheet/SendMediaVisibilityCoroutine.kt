/*
 * Sets the Boolean state true when count is positive and false otherwise; for example, 3 gives
 * true, while 0 or -1 gives false.
 */
package app.media.sheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SendMediaVisibilityCoroutine(
    private val count: Int,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        visibleState.value = count > 0
    }
}
