package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.screens.ShareLinkAction
import app.messages.model.Contact
import app.messages.model.Message
import conversation.nav.ViewModelEventRef

/**
 * Same as ReactionBarWrapper: it replays MessageContent with captured arguments and ignores the
 * incoming Int.
 */
class ReactionBarWrapperAlt(
    val message: Message,
    val eventRef: ViewModelEventRef,
    val contact: Contact,
    val action: ShareLinkAction,
    val block: () -> Unit,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Bit 1 forces recomposition; defaults are passed through unchanged.
        MessageContent(
            message,
            eventRef,
            contact,
            action,
            block,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
