/*
 * A no-argument callable that sends ChatAction.Back, carrying the NavController, to the launcher
 * and then hides the activity's soft keyboard.
 */
package app.chat

import android.app.Activity
import app.conversation.action.ChatAction
import app.util.hideKeyboard
import androidx.navigation.NavController
import conversation.nav.ViewModelEventRef

class RequestDefaultSmsAction(
    private val launcher: ViewModelEventRef,
    private val permissions: NavController,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {

        launcher(ChatAction.Back(permissions))
        activity.hideKeyboard()

    }

}
