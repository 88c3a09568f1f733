package animation

import t0.L_2

class ListenerDisposable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : L_2 {
    override fun dispose() {
        when (kind) {
            // kind decides which casts apply; a mismatched target or value throws.
            0 -> (target as C.N_2).a.j(value as C.N_2.a_2<*, *>)
            else -> (target as C.z0_2).j.remove(value as C.z0_2)
        }
    }
}
