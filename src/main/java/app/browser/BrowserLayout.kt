package app.browser

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState

/**
 * Lays out the web content with remembered state callbacks
 */
class BrowserLayout(
    changedFlags: Int,
    private val screenState: NavHostController,
    private val callback: (Boolean, String) -> Unit,
    private val viewModel: BrowserViewModel,
    private val visibleState: MutableState<Boolean>,
    private val progressState: MutableState<Int>,
    private val loadingState: MutableState<Boolean>
) : (PaddingValues, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(it: PaddingValues, composer: androidx.compose.runtime.Composer, changed: Int) {
        var flags = changed
        // When no change info came for it, compare it with the stored value: 4 marks it changed, 2
        // unchanged.
        if ((flags and 0xe) == 0) {
            flags = flags or (if (composer.changed(it)) 4 else 2)
        }
        // Skip only when the checked bits show no change and the composer allows skipping.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val updaterChanged = composer.changed(visibleState) or composer.changed(progressState)
            var stateUpdater = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // Each updater is rebuilt only when its states change or nothing is stored yet, so
            // webContent keeps stable callbacks.
            if (updaterChanged || stateUpdater == empty) {
                stateUpdater = BrowserStateUpdater(visibleState, progressState)
                composer.updateRememberedValue(stateUpdater)
            }
            val thresholdChanged = composer.changed(loadingState)
            var thresholdUpdater = composer.rememberedValue()
            if (thresholdChanged || thresholdUpdater == empty) {
                thresholdUpdater = ScrollThresholdUpdater(loadingState)
                composer.updateRememberedValue(thresholdUpdater)
            }
            // Only the bits for it are passed through; the rest of the flags are fixed.
            BrowserScreen.webContent(it, viewModel, screenState, callback, stateUpdater as (Boolean, Int) -> Unit,
                thresholdUpdater as (Int, Int) -> Unit, composer, (flags and 0xe) or 0x180240)
        }
    }
}
