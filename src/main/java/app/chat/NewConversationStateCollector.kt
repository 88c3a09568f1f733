/*
 * Turns press releases from an InteractionSource into a request to open contact selection.
 * collectState suspends while it collects the interactions flow, so it must be called from a
 * coroutine and does not return until that collection ends.
 */
package app.chat

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import conversation.nav.ViewModelEventRef
import androidx.navigation.NavController
import app.conversation.action.ChatAction
import kotlinx.coroutines.flow.FlowCollector

internal class NewConversationStateCollector(
    private val stateHolder: InteractionSource,
    private val handler: ViewModelEventRef,
    private val conversation: NavController
) {
    suspend fun collectState() {
        stateHolder.interactions.collect(StateEventCollector(handler, conversation))
    }
    
    /**
     * A new collector is made on each collectState call and keeps no state between events.
     */
    private class StateEventCollector(
        private val handler: ViewModelEventRef,
        private val conversation: NavController
    ) : FlowCollector<Interaction> {
        /**
         * Press and Cancel interactions are ignored, so a cancelled press opens nothing.
         */
        override suspend fun emit(value: Interaction) {
            // A released press opens contact selection
            if (value is PressInteraction.Release) {
                handler(ChatAction.OpenContactsSelection(conversation))
            }
        }
    }
}
