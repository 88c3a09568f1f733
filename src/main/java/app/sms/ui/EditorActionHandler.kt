/*
 * Handles the keyboard's Done action for the message field. It sends the current text as a
 * SendMessage action with no attachments, empties the GifInputEditText and asks the input method
 * to show the keyboard again.
 */
package app.sms.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.conversation.action.ChatAction

class EditorActionHandler(
    val onMessageSubmit: (ChatAction) -> Unit,
    val context: Context,
    val editText: GifInputEditText
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, keyCode: Int, event: KeyEvent?): Boolean {
        // The second parameter holds the editor action id, not a key code. Any other action
        // returns false so the default handling applies.
        if (keyCode == EditorInfo.IME_ACTION_DONE) {
            val text = textView.text.toString()

            onMessageSubmit(
                ChatAction.SendMessage(
                    context,
                    text,
                    emptyList()
                )
            )

            // This clears editText, not textView. They are the same view only when this listener
            // is attached to editText.
            editText.text.clear()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(textView, InputMethodManager.SHOW_IMPLICIT)
            return true
        }
        return false
    }
}
