/*
 * Passes the forwarded media in the shared state to the callback as an attachment. A null state
 * does nothing.
 */
package app.sms.ui

import androidx.compose.runtime.MutableState
import app.media.ForwardedMedia
import app.media.MediaType2
import app.conversation.action.ChatAction
import attachment.UriAttachment

class MediaAttachmentCoroutine(
    private val mediaState: MutableState<ForwardedMedia?>,
    private val onAttach: (ChatAction.AddAttachment) -> Unit
)  {
    suspend operator fun invoke() {
        // Turn the forwarded media into an attachment
        mediaState.value?.also { media ->
            val attachment = when (media.type) {
                // Both images and GIFs become a plain UriAttachment. Because there is no else
                // branch, a new MediaType2 value needs its own case here.
                MediaType2.IMAGE -> UriAttachment(uri = media.uri)
                MediaType2.GIF -> UriAttachment(uri = media.uri)
            }
            onAttach(ChatAction.AddAttachment(attachment))
        }
    }
}
