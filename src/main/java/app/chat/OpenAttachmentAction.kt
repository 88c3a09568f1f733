/*
 * Callback that opens a message attachment. It acts only when the uri is present.
 */
package app.chat

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chat.screens.ShareLinkAction
import app.conversation.action.ChatAction
import app.messages.model.Message
import conversation.nav.ViewModelEventRef

class OpenAttachmentAction(
    val uri: Uri?,
    val keyboardController: SoftwareKeyboardController?,
    val eventRef: ViewModelEventRef,
    val context: Context,
    val message: Message,
    val attachmentState: ShareLinkAction
) : () -> Unit {
    override fun invoke() {
        // With a null uri nothing happens: the keyboard is left alone and no event is sent.
        uri?.let {
            // The keyboard is hidden first, then ChatAction.OpenMedia is sent with the context,
            // message and attachment state.
            keyboardController?.hide()
            eventRef.invoke(
                ChatAction.OpenMedia(
                    context,
                    message,
                    attachmentState
                )
            )
        }
    }
}
