/*
 * Draws the screens' rationale text in the current walkthrough text color.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable
import app.walkthrough.LocalWalkthroughColors

@Composable
fun ThemedContent(contentSlot: SmsPermissionScreens) {
    val colors = LocalWalkthroughColors.current
    contentSlot.RationaleText(color = colors.textColor)
}
