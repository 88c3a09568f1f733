package app.search.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import tracking.EventSource

/**
 * Requests focus for the home screen search after a short delay.
 */
suspend fun searchKeyboardCoroutine(
    source: EventSource,
    focusRequester: FocusRequester
) {
    // Only the home screen search source gets focus; other sources return at once.
    if (source == EventSource.HOME_SCREEN_SEARCH) {
        // Focus is requested only after this wait.
        delay(200L)
        focusRequester.requestFocus()
    }
}
