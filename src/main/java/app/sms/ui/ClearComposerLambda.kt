package app.sms.ui

import android.content.Context
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.runtime.MutableState
import app.conversation.action.ChatAction
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef
import kotlin.jvm.internal.Lambda

/**
 * Sends the draft message and clears the input
 */
internal class ClearComposerLambda(
    private val draft: ChatState,
    private val resetOnSend: MutableState<Boolean>,
    private val dispatch: ViewModelEventRef,
    private val context: Context,
    private val textFieldState: TextFieldState,
    private val input: ComposerEditText,
    private val setOnTextOnlySend: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val draftNow = draft
        val blank = draftNow.messageText.isBlank()
        val attachments = draftNow.messageItems
        // Nothing is sent when the text is blank and there are no attachments.
        if (!blank || !attachments.isEmpty()) {
            resetOnSend.setValue(false)
            // Text and attachments are read from draftNow, so the send uses the values from before
            // the clear.
            val update = ChatState.copy(draftNow, null, null, null, null, null, null, null, null, false, 0, null, null, null, false, true, null, null, 0x003BFFFF)
            dispatch.invoke(ChatAction.UpdateState(update))
            val sendMessage = ChatAction.SendMessage(context, attachments, draftNow.messageText)
            dispatch.invoke(sendMessage)
            // Empty the text field state in a single edit
            textFieldState.clearText()
            // The view's text and the stored message text are cleared too, so all three stay in
            // step.
            input.getText().clear()
            dispatch.invoke(ChatAction.UpdateMessageText(""))
            // Raised only for sends without attachments.
            if (attachments.isEmpty()) setOnTextOnlySend.setValue(true)
        }
    }
}
