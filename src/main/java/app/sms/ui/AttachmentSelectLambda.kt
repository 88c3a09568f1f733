/*
 * Wraps each selected attachment in a ChatAction.AddAttachment and hands it to the dispatch
 * reference, so pickers need not build chat actions themselves.
 */
package app.sms.ui

import attachment.Attachment
import conversation.nav.ViewModelEventRef
import app.conversation.action.ChatAction
import kotlin.jvm.internal.Lambda

internal class AttachmentSelectLambda(private val dispatch: ViewModelEventRef) : Lambda<Unit>(1), Function1<Attachment, Unit> {
    override fun invoke(attachment: Attachment) {
        val action = ChatAction.AddAttachment(attachment)
        dispatch.invoke(action)
    }
}
