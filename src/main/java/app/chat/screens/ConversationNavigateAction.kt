/*
 * Click handler for a contact row: it dispatches SelectContact for that contact and then navigates
 * to the chat route, in that order each time it is invoked.
 */
package app.chat.screens

import androidx.navigation.NavHostController
import app.conversation.action.ChatAction
import app.messages.model.Contact
import conversation.nav.ConversationNavGraph
import conversation.nav.ViewModelEventRef

class ConversationNavigateAction(

    private val dispatch: ViewModelEventRef,

    private val item: Contact,

    private val navController: NavHostController

) : () -> Unit {

    override fun invoke() {

        dispatch(ChatAction.SelectContact(item))

        val route = ConversationNavGraph.Route.Chat.route

        navController.navigate(
            route
        )

    }

}
