/*
 * Builds the two callbacks the web content needs and passes them to BrowserScreen.webContent. One
 * stores a flag and a progress value; the other sets loadingState to whether its second argument
 * is below its first.
 */
package app.browser

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import navigation.PreviousScreenNavigator

/**
 * Lays out the web content with remembered state callbacks
 */
@Composable
fun BrowserLayout(
    it: PaddingValues,
    screenState: NavHostController,
    callback: PreviousScreenNavigator,
    viewModel: BrowserViewModel,
    visibleState: MutableState<Boolean>,
    progressState: MutableState<Int>,
    loadingState: MutableState<Boolean>
) {
    // Keyed on the state objects, so recomposition reuses the same updater until a different state
    // is passed in.
    val stateUpdater = remember(visibleState, progressState) { BrowserStateUpdater(visibleState, progressState) }
    val thresholdUpdater = remember(loadingState) { ScrollThresholdUpdater(loadingState) }
    BrowserScreen.webContent(it, viewModel, screenState, callback, stateUpdater, thresholdUpdater)
}
