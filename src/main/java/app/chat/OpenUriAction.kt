/*
 * Callback that sends a ChatAction.ForwardMedia event for the stored uri and name through the
 * event reference.
 */
package app.chat

import android.net.Uri
import app.conversation.action.ChatAction
import conversation.nav.ViewModelEventRef

class OpenUriAction(
    val eventRef: ViewModelEventRef,
    val uri: Uri,
    val name: String
) : () -> Unit {
    override fun invoke() {
        val action = ChatAction.ForwardMedia(
            uri,
            name
        )
        eventRef.invoke(action)
    }
}
