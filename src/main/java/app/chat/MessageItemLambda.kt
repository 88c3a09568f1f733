package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.conversation.action.ConversationItem
import conversation.nav.ViewModelEventRef

class MessageItemLambda(
    private val modifier: Modifier,
    private val message: ConversationItem,
    private val viewState: ViewModelEventRef,
    private val onWidthChange: (Float) -> Unit,
    private val isSelected: Boolean,
    private val onIndexChange: (Int) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit>{
    /**
     * Re-runs MessageListItem with the captured arguments and the given composer. The Int argument
     * is ignored, and bit 0 is set on changed before it is passed on.
     */
    override fun invoke(composer: Composer, int: Int) {
        MessageListItem(
            modifier = modifier,
            messageItem = message,
            viewState = viewState,
            onWidthChange = onWidthChange,
            isSelected = isSelected,
            onIndexChange = onIndexChange,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
        )
    }
}
