package app.chat.screens

import androidx.compose.runtime.Composable
import app.conversation.action.ChatState
import conversation.nav.EventHandlerRef
import navigation.HostController

/**
 * Holds the arguments for one ConversationScreen.Content call so it can be composed again without
 * rebuilding them.
 */
internal class ConversationScreenRecomposer(

    private val screen: ConversationScreen,

    private val state: ChatState,

    private val onAction: EventHandlerRef,

    private val navController: HostController

) {

    @Composable
    fun invoke() {

        screen.Content(

            state,

            onAction,

            navController

        )

    }

}
