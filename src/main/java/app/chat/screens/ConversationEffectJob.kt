/*
 * Marks every message as read when run, but only if the activation state reads ACTIVE at that
 * moment; otherwise it does nothing.
 */
package app.chat.screens

import androidx.compose.runtime.State
import app.conversation.action.ChatAction
import app.main.ActivationState
import conversation.nav.ViewModelEventRef

class ConversationEffectJob(

    private val action: ViewModelEventRef,

    private val stateFlow: State<ActivationState>

) {

    suspend fun run() {

        if (

            stateFlow.value ==

            ActivationState.ACTIVE

        ) {

            action(

                ChatAction.MarkAllMessagesAsRead

            )

        }

    }

}
