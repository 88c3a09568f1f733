package app.drawer

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/**
 * Any kind other than BACK_HANDLER takes the list-building branch.
 */
internal class DragChangeHandler(
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? {
        when (kind) {
            BACK_HANDLER -> {
                val c = first as PointerInputChange
                c.consume()
                return Unit
            }

            else -> {
                val l = first as SaverScope
                val c = second as TextIndent

                val a = c.firstLine
                // Builds two entries the same way, from c.firstLine then c.restLine, both using l.
                return listOf(
                    p1.A_2.a(a, p1.A_2.r, l),
                    p1.A_2.a(c.restLine, p1.A_2.r, l),
                )
            }
        }
    }

    private companion object {
        const val BACK_HANDLER = 0
    }
}
