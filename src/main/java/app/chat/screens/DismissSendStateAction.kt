/*
 * Click callback with the same steps as ClearSendStateAction: it dispatches ChatAction.Back with
 * the controller, then hides the keyboard when an activity is present.
 */
package app.chat.screens

import android.app.Activity
import androidx.navigation.NavHostController
import app.conversation.action.ChatAction
import app.util.hideKeyboard
import conversation.nav.ViewModelEventRef

class DismissSendStateAction(
    private val onAction: ViewModelEventRef,
    private val onDismiss: NavHostController,
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        onAction(
            ChatAction.Back(onDismiss)
        )
        activity?.hideKeyboard()
    }
}
