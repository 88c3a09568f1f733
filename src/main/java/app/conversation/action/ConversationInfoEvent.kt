/*
 * Sealed set of events, each a data class carrying its own arguments, so a when over
 * ConversationInfoEvent can cover every case without else, and events with equal arguments compare
 * equal. Some bundle a Context or NavHostController with their data.
 */
package app.conversation.action

import android.content.Context
import app.messages.model.Contact
import androidx.navigation.NavHostController

sealed interface ConversationInfoEvent {
    data class LaunchVideoCall(val context: Context) : ConversationInfoEvent
    data class OpenContact(val context: Context,val contact: Contact, val viewOnly: Boolean = false) : ConversationInfoEvent
    data class OpenContactInfo(val navHostController: NavHostController,val contact: Contact) : ConversationInfoEvent
    data class UpdateContactName(val name: String,
        val context: Context) : ConversationInfoEvent

    data class UpdateGroupName(val name: String) : ConversationInfoEvent
    data class UpdateGroupPicture(val uri: String,) : ConversationInfoEvent

}
