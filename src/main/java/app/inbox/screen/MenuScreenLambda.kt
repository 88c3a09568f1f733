package app.inbox.screen

import androidx.compose.runtime.Composable
import app.messages.model.MessengerThread
import app.messages.model.ThreadWithUnreadCount

// Recomposes the message item with the captured arguments.
@Composable
internal fun MenuScreenLambda(
    contactSource: ThreadWithUnreadCount,
    onAction: (MessengerThread) -> Unit,
    onNavigate: () -> Unit,
) {
    // Passes the three arguments through unchanged, in the order MessageItem takes them.
    MessageItem(contactSource, onAction, onNavigate)
}
