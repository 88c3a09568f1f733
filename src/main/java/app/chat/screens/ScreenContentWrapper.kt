/*
 * Turns MediaPreviewContent.showMediaPreview into a composable function object, forwarding the
 * state, the action callback and the navigation controller on each invocation.
 */
package app.chat.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class ScreenContentWrapper(
    private val screen: MediaPreviewContent,
    private val screenState: MediaPlayerState,
    private val onAction: (MediaAction) -> Unit,
    private val item: NavHostController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screen.showMediaPreview(screenState, onAction, item)
    }
}
