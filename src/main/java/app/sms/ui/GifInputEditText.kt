/*
 * An EditText that accepts GIFs committed from the keyboard. Each input connection it creates
 * lists image/gif as a supported content type and is wrapped so committed content reaches
 * GifCommitListener. The listener asks for read permission on the content, wraps its URI in a
 * UriAttachment and passes it to onGifSelected as an AddAttachment action.
 */
package app.sms.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.conversation.action.ChatAction
import attachment.UriAttachment

@SuppressLint("AppCompatCustomView")
class GifInputEditText(
    val onGifSelected: (ChatAction) -> Unit,
    context: ContextThemeWrapper
) : EditText(context) {

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
        val inputConnection: InputConnection = super.onCreateInputConnection(editorInfo)
        // This replaces any content types the superclass set, so GIF is the only type offered to
        // the keyboard.
        editorInfo.contentMimeTypes = arrayOf("image/gif")
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo, GifCommitListener(onGifSelected))
    }

    class GifCommitListener(val onGifSelected: (ChatAction) -> Unit) :
        InputConnectionCompat.OnCommitContentListener {
        override fun onCommitContent(
            inputContentInfo: InputContentInfoCompat,
            flags: Int,
            opts: Bundle?
        ): Boolean {
            // Read access to the content URI has to be granted before it is used
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                // Returning false tells the keyboard the content was refused, and no attachment
                // action is sent.
                return false
            }
            val attachment = UriAttachment(inputContentInfo.contentUri)
            onGifSelected.invoke(ChatAction.AddAttachment(attachment))
            return true
        }
    }
}
