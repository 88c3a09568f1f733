/*
 * Acts as a layout callback that, while boundsVisible is set, turns a message's window bounds into
 * a message selection.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import app.conversation.action.ChatAction
import app.conversation.action.ConversationItem
import app.conversation.action.SelectedMessage
import conversation.nav.ViewModelEventRef

class LayoutBoundsReporter(
    private val boundsVisible: Boolean,
    private val onBounds: ViewModelEventRef,
    private val modifierInfo: ConversationItem,
    private val options: @Composable () -> Unit,
    private val onVisibilityChange: (Boolean) -> Unit,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        if (boundsVisible) {
            // The bounds, the conversation item and the options composable are packed into a
            // SelectedMessage and sent as a SelectMessage action through onBounds. Each report is
            // then followed by onVisibilityChange(false).
            val messageBounds = layoutCoordinates.boundsInWindow()
            val selection =
                SelectedMessage(modifierInfo, messageBounds, options)
            onBounds(ChatAction.SelectMessage(selection))
            onVisibilityChange(false)
        }
    }
}
