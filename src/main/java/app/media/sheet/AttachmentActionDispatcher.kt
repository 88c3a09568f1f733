/*
 * Routes one event argument to a view model chosen by the kind fixed at construction. It does this
 * as a bound Kotlin function reference, so it fits anywhere a (Any?) -> Unit is expected. The
 * bound receiver is the view model. Kind 0 turns send-media events into coroutines on that view
 * model's scope, and every other kind forwards straight to an onEvent method.
 */
package app.media.sheet

import androidx.lifecycle.viewModelScope
import app.media.gif2.AttachmentRemovedCoroutine
import app.media.gif2.ContactViewModel
import app.media.gif2.OtherEventCoroutine
import app.media.gif2.SendMediaViewModel
import app.viewmodel.EventViewModel
import events.UiEvent
import gif.search.ContactAction
import gif.search.SendMediaEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

public class AttachmentActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The casts are not checked against kind, so a receiver or argument of the wrong type for
        // the chosen branch throws ClassCastException. SendByContactCoroutine sends an
        // AttachmentRemoved event, which the kind 0 branch handles.
        when (kind) {
            0 -> {
                val event = p1 as SendMediaEvent
                val viewModel = receiver as SendMediaViewModel
                // Only AttachmentRemoved and Other start a coroutine; any other SendMediaEvent
                // subtype is ignored.
                if (event is SendMediaEvent.AttachmentRemoved) {
                    viewModel.viewModelScope.launch(block = AttachmentRemovedCoroutine(viewModel, event))
                } else if (event is SendMediaEvent.Other) {
                    viewModel.viewModelScope.launch(block = OtherEventCoroutine(viewModel, event))
                }
            }

            1 -> {
                (receiver as ContactViewModel).onEvent(p1 as ContactAction)
            }

            else -> {
                (receiver as EventViewModel).onEvent(p1 as UiEvent)
            }
        }
    }
}
