/*
 * Picks the bottom-bar content of the conversation screen from the chat state and any pending
 * forwarded media. Forwarded media takes priority. With no thread it shows a header that can be
 * tapped away above a contact picker; with a thread it shows a "Sending to" header. Without
 * forwarded media, an existing thread in DEFAULT menu mode gets PhoneFormatter content and OPERATE
 * mode gets the A0.d_2 content. Every other case falls back to the contact list. The captured
 * values are fixed at construction, so a new instance is needed to reflect new state.
 */
package app.chat.screens

import android.app.Activity
import app.chat.ContactScreens
import app.chat.PhoneFormatter
import app.conversation.action.ChatState
import app.media.ForwardedMedia
import app.sms.inbox.MenuAction
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import conversation.nav.ViewModelEventRef

class ConversationBottomBarContent(
    private val state: ChatState,
    private val onAction: ViewModelEventRef,
    private val onSelect: NavHostController,
    private val onDismiss: NavHostController,
    private val visibleState: MutableState<ForwardedMedia?>,
    private val activity: Activity?
) {
    @Composable
    operator fun invoke() {
        if (visibleState.value != null) {
            val thread = state.thread
            // With no thread, the header sits above a contact picker that gets false as its fourth
            // argument. Tapping the header runs a Back action and hides the keyboard.
            if (thread == null) {
                Column {
                    A0.d_2.f(
                        onClick = ClearSendStateAction(
                            onAction,
                            onDismiss,
                            activity
                        ),
                        title = "Add Recipient(s) to Send Message"
                    )
                    ContactScreens().ContactsScreen(
                        state,
                        onAction,
                        onSelect,
                        false,
                        onDismiss,
                    )
                }
            }
            else {
                A0.d_2.f(
                    onClick = DismissSendStateAction(
                        onAction,
                        onDismiss,
                        activity
                    ),
                    title = "Sending to ${thread.title}")
            }
        }
        else if (state.thread != null && state.menuAction == MenuAction.DEFAULT) {
            PhoneFormatter().Content(
                state,
                onAction,
                onSelect,
                onDismiss,
            )
        }
        else if (state.menuAction == MenuAction.OPERATE) {
            A0.d_2().b(
                state,
                onAction,
                onSelect,
                onDismiss,
            )
        }
        else {
            ContactScreens().ContactsScreen(
                state,
                onAction,
                onSelect,
                onDismiss = onDismiss,
            )
        }
    }
}
