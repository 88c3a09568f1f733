/*
 * Converts raw values into Compose types by the kind fixed at construction. A Dp becomes a
 * one-dimensional animation vector, and a prepared selection becomes a delete command. Saved
 * two-element lists are restored as a TextUnit or a PlatformParagraphStyle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

class ForwardConverter(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(rawValue: Any?): Any? = when (kind) {
        0 -> AnimationVector1D((rawValue as Dp).value)
        1 -> Unit
        // Yields null when there is no previous word offset; for example, selection end 10 and
        // offset 4 delete 6 characters before the cursor.
        2 -> with(rawValue as TextFieldPreparedSelection) {
            // deletes back to the previous word start
            getPreviousWordOffset()?.let { DeleteSurroundingTextCommand(selection.end - it, 0) }
        }
        // A saved false stands for an unspecified unit. Otherwise element 0 is the value and
        // element 1 is the unit type, and both must be non-null.
        3 -> if (rawValue == false) TextUnit.Unspecified else
            (rawValue as List<*>).let {
                val value = (it[0] as Float?)!!
                val type = (it[1] as TextUnitType?)!!
                TextUnit(value, type)
            }
        else -> (rawValue as List<*>).let {
            val flag = (it[0] as Boolean?)!!
            val emojiSupportMatch = (it[1] as EmojiSupportMatch?)!!
            // The list stores the flag first, but the constructor takes the emoji match first.
            PlatformParagraphStyle(emojiSupportMatch, flag)
        }
    }
}
