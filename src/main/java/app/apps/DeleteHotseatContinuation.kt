/*
 * Resumes AppsRepository.deleteHotseat: invokeSuspend stores the incoming result, sets the sign
 * bit of label, and calls the repository method again with a null first argument and this object
 * as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.apps

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteHotseatContinuation(
    @JvmField val repository: AppsRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return repository.deleteHotseat(null, this)
    }
}
