package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.screens.ShareLinkAction
import app.messages.model.Contact
import app.messages.model.Message
import conversation.nav.ViewModelEventRef

/**
 * Recomposes MessageContent with the captured arguments. The Int passed to invoke is ignored.
 */
class ReactionBarWrapper(
    val item: Message,
    val eventRef: ViewModelEventRef,
    val contact: Contact,
    val attachmentState: ShareLinkAction,
    val dismiss: () -> Unit,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // OR-ing 1 into changed sets the force bit, so MessageContent recomposes instead of
        // skipping.
        MessageContent(
            item,
            eventRef,
            contact,
            attachmentState,
            dismiss,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
