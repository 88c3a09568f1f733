package app.chat.screens

import androidx.navigation.NavHostController
import app.conversation.action.ChatAction
import conversation.nav.ViewModelEventRef
import conversation.nav.Route
import app.messages.model.Contact

/** Selects the contact, then navigates to the chat route. */
class ContactClickAction(
    private val navigate: ViewModelEventRef,
    private val contact: Contact,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The selection is dispatched before navigating, so it has already been sent when the chat
        // route is entered.
        navigate(ChatAction.SelectContact(contact))
        navController.navigate(
            Route.Messages.ChatRoute.route
        )
    }
}
