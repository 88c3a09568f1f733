@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.unit.DpOffset

class MixedConverter(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(raw: Any?): Any? = when (kind) {
        // For example, v1 = 1f (0x3F800000) and v2 = 2f (0x40000000) pack to 0x3F80000040000000.
        0 -> with(raw as AnimationVector2D) {
            // pack both floats into one long, first value in the high half
            DpOffset((v2.toRawBits().toLong() and 0xffffffffL) or (v1.toRawBits().toLong() shl 32))
        }
        1 -> {
            val context = with(raw as CompositionLocalAccessorScope) { LocalContext.currentValue }
            // Leanback marks TV devices, which get PivotBringIntoViewSpec; all others get the default spec.
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) BringIntoViewSpec.DefaultBringIntoViewSpec else PivotBringIntoViewSpec
        }
        2 -> with(raw as TextFieldPreparedSelection) {
            getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it - selection.end) }
        }
        3 -> Unit
        else -> if (raw == false) Offset.Unspecified else
            (raw as List<*>).let {
                val x = (it[0] as Float?)!!
                val y = (it[1] as Float?)!!
                Offset((y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32))
            }
    }
}
