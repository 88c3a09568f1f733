package app.chat.screens

import app.conversation.action.ConversationInfoEvent
import android.net.Uri
import app.conversation.action.ContactEvent
import kotlin.jvm.internal.Lambda

class UriStringCallback(
    val onUriString: (ConversationInfoEvent) -> Unit,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null Uri sends no event. Otherwise its string form goes out as ContactUri.
        val uri = p1 as Uri?
        if (uri != null) {
            onUriString.invoke(ContactEvent.ContactUri(uri.toString()))
        }
    }
}
