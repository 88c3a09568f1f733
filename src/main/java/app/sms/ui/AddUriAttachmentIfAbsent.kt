/*
 * Attaches the given URI to the chat unless it is null or the chat already holds a UriAttachment
 * with the same string form. In either of those cases the callback is not called.
 */
package app.sms.ui

import android.net.Uri
import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import attachment.UriAttachment

class AddUriAttachmentIfAbsent(
    private val uri: String?,
    private val chatState: ChatState,
    private val onAttach: (ChatAction.AddAttachment) -> Unit
) {
    suspend fun invoke() {
        if (uri != null) {
            // Add uri attachment only if it isn't there already
            val filtered = chatState.attachments.filter {
                // Matching is by exact string, so two spellings of one address count as different
                // attachments.
                it is UriAttachment && it.uri.toString() == uri
            }
            if (filtered.isEmpty()) {
                // Add attachment
                val parsedUri = Uri.parse(uri)
                val attachment = UriAttachment(parsedUri)
                onAttach(ChatAction.AddAttachment(attachment = attachment))
            }
        }
    }
}
