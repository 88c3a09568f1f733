package app.browser

import t0.n0_2

// Stores a loading flag and a progress value in their states
class BrowserStateUpdater(
    private val visibleState: n0_2<Boolean>,
    private val progressState: n0_2<Int>
) : (Boolean, Int) -> Unit {
    override fun invoke(isLoading: Boolean, progress: Int) {
        // The first argument is stored in visibleState, the second in progressState.
        visibleState.value = isLoading
        progressState.value = progress
    }
}
