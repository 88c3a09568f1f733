/*
 * Holds the same fields and composes MessageItem exactly as MessageListContent does. Its invoke
 * runs MessageItem with the stored thread data, theme, handlers, attachments and contacts.
 */
package app.sms.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import app.messages.model.ThreadWithUnreadCount
import app.messages.model.MessengerThread
import app.messages.model.Contact
import app.ui.lambdas.ContextLambda

class MessageListContentCopy(
    val items: ThreadWithUnreadCount,
    val theme: ThemeColors,
    val onItemClick: (MessengerThread) -> Unit,
    val isEditable: Boolean,
    val attachments: ArrayList<Uri>,
    val isLoading: Boolean,
    val listState: ContextLambda,
    val scrollState: InboxItemAction,
    val actions: List<Contact>,
    val count: Int,
    defaults: Int,
) {

    @Composable
    operator fun invoke() {
        // Each stored property passes through unchanged under the same name. The defaults
        // constructor argument is neither stored nor forwarded.
        MessageItem(
            items = items,
            theme = theme,
            onItemClick = onItemClick,
            isEditable = isEditable,
            attachments = attachments,
            isLoading = isLoading,
            listState = listState,
            scrollState = scrollState,
            actions = actions,
            count = count
        )
    }
}
