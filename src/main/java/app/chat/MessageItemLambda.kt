/*
 * Captures the arguments of one MessageItem call so that call can be invoked again later as a
 * plain object with no parameters.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.conversation.action.ConversationItem
import conversation.nav.ViewModelEventRef

class MessageItemLambda(
    private val modifier: Modifier,
    private val message: ConversationItem,
    private val viewState: ViewModelEventRef,
    private val onWidthChange: (Float) -> Unit,
    private val isSelected: Boolean,
    private val onIndexChange: (Any?) -> Unit,
    private val changed: Int,
) {
    /**
     * Re-runs MessageItem with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order here must match MessageItem's
        // parameter order.
        MessageItem(
            modifier,
            message,
            viewState,
            onWidthChange,
            isSelected,
            onIndexChange,
        )
    }
}
