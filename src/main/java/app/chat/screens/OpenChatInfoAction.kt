/*
 * Navigates to the chat route for the contact's thread, marks the route as coming from chat info,
 * and then records the message-button analytics event.
 */
package app.chat.screens

import app.conversation.action.ConversationInfoState
import androidx.navigation.NavHostController
import tracking.AnalyticsEvents
import tracking.Tracking2

class OpenChatInfoAction(
    private val navigator: NavHostController,
    private val contact: ConversationInfoState
) : () -> Unit {

        override fun invoke() {
            val baseRoute = app.navigation.Route.Chat.route
            val threadId = contact.thread?.threadId
            // With thread id 42, this builds baseRoute?thread_id=42&from_destination=chat_info. A
            // null thread or id is inserted as the text null.
            val destinationNavigate = "$baseRoute?thread_id=$threadId&from_destination=chat_info"
            navigator.navigate(destinationNavigate
            )
            Tracking2.trackEventSilently(AnalyticsEvents.ChatInfoEvents.messageButtonClicked)
        }
    }
