package animation

/**
 * kind selects the branch; a raw value of the wrong type for that branch throws
 * ClassCastException.
 */
class ForwardConverter(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(rawValue: Any?): Any? = when (kind) {
        0 -> C.q_2((rawValue as C1.g_2).a)
        1 -> Unit
        2 -> with(rawValue as g0.c0_2) {
            // low 32 bits of the packed size hold the height
            d()?.let { v1.h_2((f and 0xffffffffL).toInt() - it.toInt(), 0) }
        }
        // false restores the default; otherwise the list must hold a non-null Float then a
        // non-null type.
        3 -> if (rawValue == false) C1.s_2(C1.s_2.c) else
            (rawValue as List<*>).let {
                val value = (it[0] as Float?)!!
                val type = (it[1] as C1.t_2?)!!
                C1.s_2(Ab.f_2.q(value, type.a))
            }
        else -> (rawValue as List<*>).let {
            val flag = (it[0] as Boolean?)!!
            (it[1] as p1.i_2?)!!
            p1.v_2(flag)
        }
    }
}
