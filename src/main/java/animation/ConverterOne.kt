/*
 * Converts a raw value by the kind fixed at construction. It unpacks a long into two floats, reads
 * context and density from composition locals, tests a type, or rebuilds an entry from a saved
 * two-element list.
 */
package animation

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

class ConverterOne(@JvmField val kind: Int) : (Any?) -> Any? {
    // always selects the Unit-returning branch
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, state: M.y_2?) : this(2)

    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> (raw as L0.e_2).let {
            C.r_2(Float.fromBits((it.a shr 32).toInt()), Float.fromBits((0xffffffffL and it.a).toInt()))
        }
        1 -> with(raw as t0.x_2) {
            val context = a(AndroidCompositionLocals_androidKt.b_4) as Context
            val density = a(f1.m0_2.h_3) as C1.c
            (a(E.F0_2.a) as E.D0_2?)?.let { E.m_2(context, density, it.a, it.b) }
        }
        2 -> Unit
        3 -> Unit
        4 -> (raw as Rc.J_2) is Rc.p0_2
        else -> (raw as List<*>).let {
            val entry = (it[0] as B1.o_2.a_2?)!!
            val flag = (it[1] as Boolean?)!!
            B1.o_2(entry.a, flag)
        }
    }
}
