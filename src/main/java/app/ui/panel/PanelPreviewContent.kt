/*
 * Preview composable that wraps the main panel content, with preview mode turned off.
 */
package app.ui.panel

import androidx.compose.runtime.Composable
import app.walkthrough.ContentWrapper

@Composable
fun PanelPreviewContent() {
    ContentWrapper.Wrap(
        false,
        enablePreviewMode = false,
        content = PanelContents.mainScreenContent
    )
}
