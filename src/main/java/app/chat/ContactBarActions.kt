package app.chat

import android.content.Context
import androidx.navigation.NavHostController
import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef

/** Typing in the contact search field searches the contacts for the text. */
class TextChangeHandler(private val onAction: ViewModelEventRef?, private val context: Context) : (String) -> Unit {
    override fun invoke(text: String) {
        onAction?.invoke(ChatAction.UpdateRecipientText(context, text))
    }
}

/** The clear button empties the search text. */
class ClearTextAction(private val onAction: ViewModelEventRef?, private val state: ChatState) : () -> Unit {
    override fun invoke() {
        onAction?.invoke(ChatAction.UpdateState(state.copy(recipientText = "")))
    }
}

/** Done on the keyboard takes the typed text as a phone number. */
class SubmitNumberAction(
    private val state: ChatState,
    private val onAction: ViewModelEventRef?,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        onAction?.invoke(ChatAction.SelectNumber(state.recipientText))
    }
}

/** The Recents row opens the recent contacts. */
class OpenRecentsAction(private val onAction: ViewModelEventRef?, private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        onAction?.invoke(ChatAction.OpenRecents(navHostController))
    }
}
