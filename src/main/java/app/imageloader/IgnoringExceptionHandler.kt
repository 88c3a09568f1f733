/*
 * Supplies a coroutine context element, stored under whatever key the constructor receives, that
 * swallows each uncaught exception so it is neither logged nor rethrown.
 */
package app.imageloader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** An [CoroutineExceptionHandler] that ignores all uncaught exceptions. */
internal class IgnoringExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Do nothing.
    }
}
