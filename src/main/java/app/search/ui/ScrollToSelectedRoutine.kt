/*
 * Waits delayTime milliseconds, then animates to index. Cancellation is rethrown so the caller
 * stops, and any other failure is only printed.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun scrollToSelected(delayTime: Long, listState: LazyListState, index: Int) {
        delay(delayTime)
        try {
            listState.animateScrollToItem(index)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
}
