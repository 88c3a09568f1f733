package app.browser

import androidx.compose.runtime.MutableState

// Stores a loading flag and a progress value in their states
class BrowserStateUpdater(
    private val visibleState: MutableState<Boolean>,
    private val progressState: MutableState<Int>
) : (Boolean, Int) -> Unit {
    override fun invoke(isLoading: Boolean, progress: Int) {
        // The first argument is stored in visibleState, the second in progressState.
        visibleState.value = isLoading
        progressState.value = progress
    }
}
