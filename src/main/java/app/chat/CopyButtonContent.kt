/*
 * Draws a Copy reaction button that, when pressed, notifies the caller and copies the wrapped
 * message's body to the system clipboard.
 */
package app.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import app.messages.model.DateSeparatorItem

class CopyButtonContent(
    private val onCopy: (Int?) -> Unit,
    private val context: Context,
    private val message: DateSeparatorItem
) {
    @Composable
    operator fun invoke() {
        //res id 2131231146
        ReactionButton(
            text = "Copy",
            n = 2131231146
        ) {
            // The caller is told with null before the copy, then the body goes on the clipboard as
            // plain text labelled Message.
            onCopy(null)
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("Message", message.message.body))
        }
    }
}
