/*
 * Stores the arguments for one showSelectionBar call on an InboxScreen and repeats that call with
 * the same values whenever it is invoked.
 */
package app.sms.ui

import androidx.compose.runtime.Composable

class ChatTopAppBarWrapper(
    val content: InboxScreen,
    val flags: Int,
    val onNavigate: Function0<Unit>,
    val onRetry: Function0<Unit>,
    val state: MenuSheetContent,
    val onDismiss: Function0<Unit>,
    val changedFlags: Int
) {
    /**
     * Runs showSelectionBar again with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        this.content.showSelectionBar(
            this.flags,
            this.onNavigate,
            this.onRetry,
            this.state,
            this.onDismiss
        )
    }
}
