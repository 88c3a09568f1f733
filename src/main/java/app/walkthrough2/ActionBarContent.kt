/*
 * Asks the launcher screen slot to show its learn-more control in the walkthrough text color, with
 * a click callback that hides the bottom sheet.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.walkthrough.LocalWalkthroughColors

@Composable
fun ActionBarContent(
    buttonSlot: DefaultLauncherScreen,
    showingBottomSheet: MutableState<Boolean>
) {
    val colors = LocalWalkthroughColors.current
    // Keyed on the state object, so the same callback survives recompositions until another state
    // is passed.
    val onLearnMoreClick = remember(showingBottomSheet) { { showingBottomSheet.value = false } }

    buttonSlot.showLearnMore(colors.textColor, onLearnMoreClick)
}
