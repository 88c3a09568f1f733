/*
 * Holds one ConversationScreen together with a fixed state, dispatcher and navigation controller,
 * so invoking it composes the screen with exactly those values.
 */
package app.chat.screens

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef

internal class ConversationScreenRecomposer(

    private val screen: ConversationScreen,

    private val state: ChatState,

    private val onAction: ViewModelEventRef,

    private val navController: NavHostController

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
