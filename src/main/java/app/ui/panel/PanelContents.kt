/*
 * Holds the panel's composable lambdas: the main content and a preview that wraps it.
 */
package app.ui.panel

import androidx.compose.runtime.Composable

object PanelContents {
    val mainScreenContent: @Composable () -> Unit = {
        PanelScreenContent()
    }

    val previewContent: @Composable () -> Unit = {
        PanelPreviewContent()
    }
}
