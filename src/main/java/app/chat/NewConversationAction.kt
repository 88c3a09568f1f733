/*
 * Back-button click handler for the new conversation screen. It sends ChatAction.Back with the
 * NavController to the handler, then hides the soft keyboard on the activity.
 */
package app.chat

import android.app.Activity
import androidx.navigation.NavController
import app.conversation.action.ChatAction
import app.util.hideKeyboard
import conversation.nav.ViewModelEventRef

/**
 * Lambda that handles back navigation from new conversation screen.
 */
internal class NewConversationAction(
    private val handler: ViewModelEventRef,
    private val conversation: NavController,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        handler(ChatAction.Back(conversation))
        activity.hideKeyboard()
    }
}
