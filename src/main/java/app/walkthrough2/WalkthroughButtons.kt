/*
 * Hands the walkthrough buttons area to the launcher screen slot's animation.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable

@Composable
fun WalkthroughButtons(buttonSlot: DefaultLauncherScreen) {
    buttonSlot.showLauncherAnimation()
}
