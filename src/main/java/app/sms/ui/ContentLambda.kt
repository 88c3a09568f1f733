/*
 * Picks one of seven no-argument actions by kind, casting target to the type that branch needs;
 * branches that only cause side effects return Unit, the others return the called method's result.
 */
package app.sms.ui

import android.app.Activity
import android.view.View
import q0.I2_2
import q0.J2_2
import q0.K2_2
import kotlin.jvm.internal.Lambda

internal class ContentLambda(private val target: Any, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as M.L_2).h()
            // Kind 1 always sets the boolean state to false, so calling it twice has the same
            // effect as calling it once.
            1 -> { val state = target as t0.n0_2<Boolean>
                state.setValue(false)
                return Unit }
            2 -> return (target as X0.e_2).Y1()
            3 -> { ((target as View).getContext() as Activity).getWindow()
                return Unit }
            4 -> { (target as W2.F_2).p()
                return Unit }
            5 -> { val key = K2_2.b_4
                val current = e1.i_2.a(target as q0.A0_2, key) as I2_2
                return J2_2.a }
            else -> return (target as C1.c).q1(125)
        }
    }
}
