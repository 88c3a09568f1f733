/*
 * Resumes SearchGlanceWidget.provideGlance after a suspension: it stores the resumed value and a
 * flagged label, then calls provideGlance again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package search.widget

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl and Result.value are internal to the standard library.
internal class ProvideGlanceContinuation(
    val widget: SearchGlanceWidget,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORs in the sign bit, so label turns negative while its lower bits keep the stored step.
        this.label = label or Int.MIN_VALUE
        return widget.provideGlance(this)
    }
}
