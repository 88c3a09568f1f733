package app.browser

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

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
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Each updater is rebuilt only when its states change, so webContent keeps stable
        // callbacks.
        val stateUpdater = remember(visibleState, progressState) { BrowserStateUpdater(visibleState, progressState) }
        val thresholdUpdater = remember(loadingState) { ScrollThresholdUpdater(loadingState) }
        BrowserScreen.webContent(it, viewModel, screenState, callback, stateUpdater as (Boolean, Int) -> Unit,
            thresholdUpdater as (Int, Int) -> Unit)
    }
}
