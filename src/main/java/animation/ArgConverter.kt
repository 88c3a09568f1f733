package animation

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.unit.DpOffset

class ArgConverter(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> (raw as DpOffset).let {
            // unpack the two floats stored in the high and low halves
            AnimationVector2D(Float.fromBits((it.packedValue shr 32).toInt()), Float.fromBits((0xffffffffL and it.packedValue).toInt()))
        }
        1 -> Unit
        2 -> with(raw as TextFieldPreparedSelection) {
            getLineStartByOffset()?.let { DeleteSurroundingTextCommand(selection.end - it, 0) }
        }
        3 -> {
            (raw as IndexedMapBuilder.EntryBuilder<*>).apply {
                // Positions 666 and 1332 are set here; IndexedMapBuilder inserts position 0 when
                // it is absent.
                duration = 1332
                // FastOutSlowInEasing is the same curve as the progress indicator's private
                // CircularEasing.
                add(666, 0f).state = FastOutSlowInEasing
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
        // The text opens with '[' and ')' is passed as the closing character.
        5 -> (raw as p1.o_2).let { B.b_2.c(StringBuilder("[").append(it.b).append(", "), it.c_3, ')') }
        6 -> (raw as List<*>).let {
            val text = (it[0] as String?)!!
            val restored = it[1]
            val saver = p1.A_2.j
            var style: TextLinkStyles? = null
            // A null or false entry means no saved style, so null is passed on.
            if (restored != false && restored != null) {
                style = (saver.c as (Any?) -> Any?).invoke(restored) as TextLinkStyles
            }
            LinkAnnotation.Url(text, style)
        }
        else -> B1.e_2(raw as Int)
    }
}
