package app.chat.screens

import tracking.AnalyticsEvents
import tracking.Tracking2

class DelayedLoadCoroutine(
    private val owner: M.L_2
) {
    suspend operator fun invoke() {
        // The event is recorded before the call, so it is logged even if the call fails.
        Tracking2.trackEventSilently(AnalyticsEvents.messageJumpToLatest);
        M.L_2.f(owner, 0)
    }
}
