package animation

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.AndroidEdgeEffectOverscrollFactory
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

class ConverterOne(@JvmField val kind: Int) : (Any?) -> Any? {
    // always selects the Unit-returning branch
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, state: M.y_2?) : this(2)

    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> (raw as Size).let {
            // This reverses the packing: the high 32 bits are the first float and the low 32 bits
            // the second.
            AnimationVector2D(Float.fromBits((it.packedValue shr 32).toInt()), Float.fromBits((0xffffffffL and it.packedValue).toInt()))
        }
        1 -> with(raw as CompositionLocalAccessorScope) {
            val context = LocalContext.currentValue
            val density = LocalDensity.currentValue
            LocalOverscrollConfiguration.currentValue?.let { AndroidEdgeEffectOverscrollFactory(context, density, it.glowColor, it.drawPadding) }
        }
        2 -> Unit
        3 -> Unit
        4 -> (raw as Rc.J_2) is Rc.p0_2
        else -> (raw as List<*>).let {
            // Both elements are required; a null element throws NullPointerException.
            val entry = (it[0] as B1.o_2.a_2?)!!
            val flag = (it[1] as Boolean?)!!
            B1.o_2(entry.a, flag)
        }
    }
}
