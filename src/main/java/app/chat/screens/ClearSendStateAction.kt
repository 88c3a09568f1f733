/*
 * Click callback that dispatches ChatAction.Back with the given controller and then hides the soft
 * keyboard. A null activity skips only the keyboard step.
 */
package app.chat.screens

import android.app.Activity
import androidx.navigation.NavHostController
import app.conversation.action.ChatAction
import app.util.hideKeyboard
import conversation.nav.ViewModelEventRef

class ClearSendStateAction(
    private val onAction: ViewModelEventRef,
    private val onDismiss: NavHostController,
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        onAction(
            ChatAction.Back(onDismiss)
        )
        activity?.hideKeyboard()
    }
}
