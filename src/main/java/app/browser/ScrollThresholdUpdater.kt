package app.browser

import androidx.compose.runtime.MutableState

// Sets the state to whether the second value is below the first
class ScrollThresholdUpdater(
    private val thresholdState: MutableState<Boolean>
) : (Int, Int) -> Unit {
    override fun invoke(threshold10: Int, threshold20: Int) {
        // True when the second argument is smaller; for example, (120, 80) gives true.
        thresholdState.value = threshold20 < threshold10
    }
}
