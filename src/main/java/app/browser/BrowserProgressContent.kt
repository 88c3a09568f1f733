/*
 * Stacks the browser content above a thin progress bar, in a column padded below the status bar.
 * The content animates in and out with visibleState, and the bar is drawn only while loadingState
 * is true.
 */
package app.browser

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import navigation.PreviousScreenNavigator
import theme.ProgressColor

// Column with the animated browser content and, while loading, a progress bar
@Composable
fun BrowserProgressContent(
    screenState: NavHostController,
    callback: PreviousScreenNavigator,
    viewModel: BrowserViewModel,
    visibleState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    progressValue: MutableState<Int>
) {
    Column(Modifier.statusBarsPadding()) {
        AnimatedVisibility(visibleState.value) {
            BrowserScreen.showBrowser(viewModel, screenState, callback)
        }
        if (loadingState.value) {
            // Progress is held as a percentage, and the indicator takes a fraction: 45 becomes 45
            // / 100.0f = 0.45. Float division keeps values such as 45 from rounding down to 0.
            LinearProgressIndicator(progressValue.value / 100.0f, Modifier.fillMaxWidth().height(2.dp), ProgressColor)
        }
    }
}
