/*
 * Accepts a GifInputEditText and does nothing; the shared INSTANCE serves wherever a no-op
 * callback of this type is needed.
 */
package app.sms.ui

import kotlin.jvm.internal.Lambda

internal class IgnoreArgLambda(arity: Int) : Lambda<Unit>(arity), Function1<GifInputEditText, Unit> {
    override fun invoke(it: GifInputEditText) { return }

    companion object { val INSTANCE = IgnoreArgLambda(1) }
}
