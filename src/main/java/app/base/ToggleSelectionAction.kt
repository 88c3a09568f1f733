/*
 * A four-argument click handler: type 0 toggles a string in a list and updates two states, and any
 * other type makes one call on its first argument with the other three.
 */
package app.base

import C1.q_2
import androidx.compose.runtime.MutableState
import q0.K1_2
import q0.f1_2

internal class ToggleSelectionAction(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val actionType: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (actionType == 0) {
            val selected = first as MutableList<String>
            val item = second as String
            // On every type-0 tap, the item becomes third's value and fourth is set to 2.
            if (selected.contains(item)) selected.remove(item) else selected.add(item)
            (third as MutableState<String>).value = item
            (fourth as MutableState<Int>).value = 2
        } else {
            (first as f1_2).c(second as () -> Unit, third as K1_2, fourth as q_2)
        }
    }
}
