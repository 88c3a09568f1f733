package animation

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

class MixedConverter(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(raw: Any?): Any? = when (kind) {
        // For example, a = 1f (0x3F800000) and b = 2f (0x40000000) pack to 0x3F80000040000000.
        0 -> with(raw as C.r_2) {
            // pack both floats into one long, first value in the high half
            C1.i_2((b.toRawBits().toLong() and 0xffffffffL) or (a.toRawBits().toLong() shl 32))
        }
        1 -> {
            val context = (raw as t0.x_2).a(AndroidCompositionLocals_androidKt.b_4) as Context
            // Leanback marks TV devices, which get G.e_2.b; all others get G.d_2.a_2.c.
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) G.d_2.a_2.c else G.e_2.b
        }
        2 -> with(raw as g0.c0_2) {
            a()?.let { v1.h_2(0, it.toInt() - (0xffffffffL and f).toInt()) }
        }
        3 -> Unit
        else -> if (raw == false) L0.b_2(9205357640488583168L) else
            (raw as List<*>).let {
                val x = (it[0] as Float?)!!
                val y = (it[1] as Float?)!!
                L0.b_2((y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32))
            }
    }
}
