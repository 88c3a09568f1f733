/*
 * Dispatches one of six one-argument callbacks on an integer code, casting the captured value and
 * the argument as that code needs, so wrong types throw ClassCastException. Codes 0 to 2 run only
 * for their effect and return Unit; the others return their call's result.
 */
package app.home

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import t0.i0_2
import t0.j0_2
import t0.n0_2

// Shared implementation of several one-argument callbacks; [type] selects which one runs.
class MultiFunction(private val value: Any?, private val type: Int) : (Any?) -> Any? {

    override fun invoke(any: Any?): Any? =
        when (type) {
            0 -> {
                (value as n0_2<Boolean>).value = any as Boolean
                Unit
            }
            1 -> {
                (value as Y.d_2).h?.invalidate()
                Unit
            }
            2 -> {
                (value as (() -> Any?)?)?.invoke()
                Unit
            }
            3 -> ObjectSerializer.a(value as ObjectSerializer<*>, any as ClassSerialDescriptorBuilder)
            4 -> (value as i0_2).a.b((any as j0_2).e)
            else -> (value as Collection<Any?>).contains(any)
        }
}
