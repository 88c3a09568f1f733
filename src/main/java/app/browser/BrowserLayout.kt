package app.browser

import K.t0_2
import W2.F_2
import t0.n0_2

/**
 * Lays out the web content with remembered state callbacks
 */
class BrowserLayout(
    changedFlags: Int,
    private val screenState: F_2,
    private val callback: (Boolean, String) -> Unit,
    private val viewModel: BrowserViewModel,
    private val visibleState: n0_2<Boolean>,
    private val progressState: n0_2<Int>,
    private val loadingState: n0_2<Boolean>
) : (t0_2, t0.k_2, Int) -> Unit {
    override fun invoke(it: t0_2, composer: t0.k_2, changed: Int) {
        var flags = changed
        // When no change info came for it, compare it with the stored value: 4 marks it changed, 2
        // unchanged.
        if ((flags and 0xe) == 0) {
            flags = flags or (if (composer.L(it)) 4 else 2)
        }
        // Skip only when the checked bits show no change and the composer allows skipping.
        if ((flags and 0x5b) == 18 && composer.j()) {
            composer.F()
        } else {
            val updaterChanged = composer.L(visibleState) or composer.L(progressState)
            var stateUpdater = composer.x()
            val empty = t0.k_2.a_2.a
            // Each updater is rebuilt only when its states change or nothing is stored yet, so
            // webContent keeps stable callbacks.
            if (updaterChanged || stateUpdater == empty) {
                stateUpdater = BrowserStateUpdater(visibleState, progressState)
                composer.r(stateUpdater)
            }
            val thresholdChanged = composer.L(loadingState)
            var thresholdUpdater = composer.x()
            if (thresholdChanged || thresholdUpdater == empty) {
                thresholdUpdater = ScrollThresholdUpdater(loadingState)
                composer.r(thresholdUpdater)
            }
            // Only the bits for it are passed through; the rest of the flags are fixed.
            BrowserScreen.webContent(it, viewModel, screenState, callback, stateUpdater as (Boolean, Int) -> Unit,
                thresholdUpdater as (Int, Int) -> Unit, composer, (flags and 0xe) or 0x180240)
        }
    }
}
