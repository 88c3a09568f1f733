/*
 * Back callback that dispatches ChatAction.Back with the navigation controller only while the
 * activation state reads ACTIVE; in any other state a call does nothing.
 */
package app.chat.screens

import app.conversation.action.ChatAction
import app.main.ActivationState
import conversation.nav.ViewModelEventRef
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class ActiveStateAction(
    private val onAction: ViewModelEventRef,
    private val callback: NavHostController,
    private val stateValue: MutableState<ActivationState>,
) : () -> Unit {
    override fun invoke() {
        // The state is read on each call, not when the action is built, so later changes to the
        // MutableState take effect.
        when(stateValue.value) {
            ActivationState.ACTIVE -> {
                onAction(ChatAction.Back(callback))
            }
            else -> {}
        }
    }
}
