package app.chat.screens

import androidx.navigation.NavHostController
import app.conversation.action.ConversationInfoEvent
import app.messages.model.Contact

/** A tapped group member opens that contact's info screen. */
class ContactPickedHandler(
    private val onEvent: (Any) -> Unit,
    private val navController: NavHostController,
) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        onEvent(ConversationInfoEvent.OpenContactInfo(navController, contact))
    }
}
