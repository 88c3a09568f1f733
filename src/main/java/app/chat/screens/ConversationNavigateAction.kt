package app.chat.screens

import app.conversation.action.ChatAction
import app.messages.model.Contact
import conversation.nav.ConversationNavGraph
import conversation.nav.EventHandlerRef2
import navigation.HostController

class ConversationNavigateAction(

    private val dispatch: EventHandlerRef2,

    private val item: Contact,

    private val navController: HostController

) : () -> Unit {

    /**
     * The contact selection is dispatched before navigating, so it is sent before the chat route
     * opens.
     */
    override fun invoke() {

        dispatch(ChatAction.SelectContact(item))

        val route = ConversationNavGraph.Route.ChatRoute.route

        navController.navigate(
            route
        )

    }

}
