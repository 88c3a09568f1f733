package app.chat.screens

import android.net.Uri
import app.conversation.action.ConversationInfoEvent
import app.inbox.screen.ForwardingInvoker

/**
 * Handles the URI returned by the activity-result launcher.
 *
 * A picked URI is forwarded, as a string, to [onResult]; a null result is ignored.
 */
class UriHandler(
    private val onResult: ForwardingInvoker
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        // A null result forwards nothing, so onResult only receives a picked URI as a string.
        uri?.let {
            val result = ConversationInfoEvent.UpdateGroupPicture(it.toString())
            onResult.invoke(result)
        }
    }
}
