/*
 * Suspending action that records the jump-to-latest analytics event and then jumps, without
 * animation, so list item 0 is at the top. It must run inside a coroutine.
 */
package app.chat.screens

import androidx.compose.foundation.lazy.LazyListState
import tracking.AnalyticsEvents
import tracking.Tracking2

class DelayedLoadCoroutine(
    private val owner: LazyListState
) {
    suspend operator fun invoke() {
        Tracking2.trackEventSilently(AnalyticsEvents.messageJumpToLatest);
        owner.scrollToItem(0)
    }
}
