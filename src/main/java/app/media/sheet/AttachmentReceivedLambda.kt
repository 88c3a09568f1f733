/*
 * Turns an attachment-and-position callback into a launch of SendByContactCoroutine on the given
 * scope, passing along every captured value.
 */
package app.media.sheet

import android.content.Context
import app.messages.model.Attachment
import gif.search.ContactAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AttachmentReceivedLambda(
    private val scope: CoroutineScope,
    private val contactId: String,
    private val sendAction: AttachmentActionDispatcher,
    private val context: Context,
    private val dismissAction: SheetActionLambda,
    private val onEvent: (ContactAction) -> Unit
) : Function2<Attachment, Int, Unit> {
    override fun invoke(p1: Attachment, p2: Int) {
        // invoke returns once the coroutine is launched; tracking, sending and dismissal happen
        // later inside it.
        scope.launch(
            block = SendByContactCoroutine(contactId, sendAction, p1, p2, context, dismissAction, onEvent)
        )
    }
}
