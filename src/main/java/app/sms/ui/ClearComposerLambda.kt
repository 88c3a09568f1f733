/*
 * Sends the current draft, then empties every place the draft text is held: the chat state, the
 * text field state, the EditText and the stored message text. Nothing happens when the text is
 * blank and there are no attachments. A state update and the send action are dispatched first,
 * then the text field is emptied inside a bracketed edit, and the view and message text are
 * cleared last.
 */
package app.sms.ui

import android.content.Context
import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef
import kotlin.jvm.internal.Lambda

/**
 * Sends the draft message and clears the input
 */
internal class ClearComposerLambda(
    private val draft: ChatState,
    private val resetOnSend: t0.n0_2<Boolean>,
    private val dispatch: ViewModelEventRef,
    private val context: Context,
    private val textFieldState: c0.c,
    private val input: ComposerEditText,
    private val setOnTextOnlySend: t0.n0_2<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The draft is the ChatState captured at construction, so the text and attachments sent
        // are those values even after the dispatches below change state.
        val draftNow = draft
        val blank = draftNow.messageText.isBlank()
        val attachments = draftNow.messageItems
        // Example: text of three spaces with no attachments is skipped; the same text with one
        // attachment is still sent.
        if (!blank || !attachments.isEmpty()) {
            resetOnSend.setValue(false)
            // Builds a copy of the draft carrying the false, 0 and true values passed here; this
            // update is dispatched before SendMessage.
            val update = ChatState.copy(draftNow, null, null, null, null, null, null, null, null, false, 0, null, null, null, false, true, null, null, 0x003BFFFF)
            dispatch.invoke(ChatAction.UpdateState(update))
            val sendMessage = ChatAction.SendMessage(context, attachments, draftNow.messageText)
            dispatch.invoke(sendMessage)
            // Empty the text field state in a single edit
            val state = textFieldState
            // The editing flag is read between calls that take and then restore the current
            // snapshot state, and the restore sits in finally so it runs even if the read throws.
            val snapshot = D0.i_2.a_2.a()
            val readObserver = snapshot?.e()
            val previous = D0.i_2.a_2.b(snapshot)
            val editing = try {
                state.c_3.getValue() as Boolean
            } finally {
                D0.i_2.a_2.f(snapshot, previous, readObserver)
            }
            // If an edit is already in progress, that message is passed to J.c.c rather than the
            // code silently starting a nested edit.
            if (editing) {
                J.c.c("TextFieldState does not support concurrent or nested editing.")
            }
            // c(true) is paired with c(false) in finally, so the bracket is closed even when the
            // replacement throws.
            state.c(true)
            val buffer = c0.a_2(state.b())
            val text = buffer.a
            try {
                val length = text.length
                if (length < 0) {
                    J.c.a("Expected start=0 <= end=" + length)
                }
                // The whole range from 0 to length is replaced with an empty string; for a
                // 12-character draft both calls receive 0 and 12.
                buffer.b(0, length, 0)
                text.a(0, length, 0, "")
                buffer.d = null
                val changes = buffer.e
                if (changes != null) {
                    changes.g()
                }
                state.a(buffer)
            } finally {
                state.c(false)
            }
            // The EditText and the stored message text are cleared too, so both agree with the
            // emptied text field state.
            input.getText().clear()
            dispatch.invoke(ChatAction.UpdateMessageText(""))
            // Only a text-only send sets setOnTextOnlySend to true; a send with attachments leaves
            // it unchanged.
            if (attachments.isEmpty()) setOnTextOnlySend.setValue(true)
        }
    }
}
