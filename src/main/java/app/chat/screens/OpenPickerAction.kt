/*
 * Stores a context and a contact in a callback with no arguments. Each call sends one OpenContact
 * event to the navigator and does nothing else.
 */
package app.chat.screens

import android.content.Context
import app.conversation.action.ConversationInfoEvent
import app.messages.model.Contact

class OpenPickerAction(private val navigator: (ConversationInfoEvent) -> Unit,
                               private val context: Context, private val contact: Contact
) : () -> Unit {

    override fun invoke() {
        navigator.invoke(ConversationInfoEvent.OpenContact(context, contact))
    }
}
