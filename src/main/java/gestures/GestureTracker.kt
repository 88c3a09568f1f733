package gestures

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Whether a swipe gesture on the home pager is being followed; snapshot state, so derived states
 * read it.
 */
class GestureTracker {
    var isTracking by mutableStateOf(false)
}
