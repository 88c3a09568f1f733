package app.walkthrough2

import androidx.compose.runtime.Composable
import app.walkthrough.LocalWalkthroughColors

/**
 * Shows the content's SMS description text in the walkthrough text colour.
 */
@Composable
internal fun ContentWrapperTwo(content: SmsPermissionScreen) {
    content.SmsDescriptionText(LocalWalkthroughColors.current.textColor)
}
