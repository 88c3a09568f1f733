/*
 * Handles a submitted name by first sending an UpdateContactName event with the context to the
 * navigator, then passing the same name to the edit-text handler, always in that order.
 */
package app.chat.screens

import android.content.Context
import app.conversation.action.ConversationInfoEvent
import conversation.nav.EditTextUpdateHandler

class OnTextSubmitted(
    private val navigator: (ConversationInfoEvent) -> Unit,
    private val context: Context,
    private val onSubmit: EditTextUpdateHandler
) : (String) -> Unit {

    override fun invoke(name: String) {
        navigator.invoke(ConversationInfoEvent.UpdateContactName(name, context))
        onSubmit.invoke(name)
    }

    }
