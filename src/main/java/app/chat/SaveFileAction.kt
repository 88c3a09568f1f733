/*
 * Callback that sends a ChatAction.SaveMedia event, carrying the context, uri and file name,
 * through the event reference when run.
 */
package app.chat

import android.content.Context
import android.net.Uri
import app.conversation.action.ChatAction
import conversation.nav.ViewModelEventRef

class SaveFileAction(
    val eventRef: ViewModelEventRef,
    val context: Context,
    val uri: Uri,
    val name: String
) :
    () -> Unit {
    override fun invoke() {
        val action = ChatAction.SaveMedia(
            context,
            uri,
            name
        )
        eventRef.invoke(action)
    }
}
