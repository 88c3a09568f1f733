/*
 * Maps one raw argument to a result, with the branch picked by the kind fixed at construction.
 * Most branches cast the argument to the type they expect, so a mismatched argument throws
 * ClassCastException, while kind 1 ignores it and returns Unit.
 */
package animation

class ArgConverter(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> (raw as C1.i_2).let {
            // unpack the two floats stored in the high and low halves
            C.r_2(Float.fromBits((it.a shr 32).toInt()), Float.fromBits((0xffffffffL and it.a).toInt()))
        }
        1 -> Unit
        2 -> with(raw as g0.c0_2) {
            // The offset is the low 32 bits of f minus the value from b(); when b() returns null
            // the branch yields null.
            b()?.let { v1.h_2((0xffffffffL and f).toInt() - it.toInt(), 0) }
        }
        3 -> {
            (raw as IndexedMapBuilder.EntryBuilder<*>).apply {
                // Duration is set before the entries are added, so the second add lands at 1332
                // rather than at the default of 300.
                duration = 1332
                add(666, 0f).state = h0.x0_2.d
                add(duration, 290f)
            }
            Unit
        }
        4 -> {
            (raw as M0.E_2).apply {
                D0(180f)
                F0(180f)
            }
            Unit
        }
        5 -> (raw as p1.o_2).let { B.b_2.c(StringBuilder("[").append(it.b).append(", "), it.c_3, ')') }
        6 -> (raw as List<*>).let {
            // Element 0 must be a non-null String. Element 1 is false or null when no style was
            // saved, and then style stays null.
            val text = (it[0] as String?)!!
            val restored = it[1]
            val saver = p1.A_2.j
            var style: p1.K_2? = null
            if (restored != false && restored != null) {
                style = (saver.c as (Any?) -> Any?).invoke(restored) as p1.K_2
            }
            p1.j_2.b_2(text, style)
        }
        else -> B1.e_2(raw as Int)
    }
}
