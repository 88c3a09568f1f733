/*
 * Callable over a shared state: arity 0 sets the flag to true, and any other arity reports whether
 * it holds "down".
 */
package app.drawer

import androidx.compose.runtime.MutableState

class FlagAction(
    val flag: MutableState<Any?>,
    val arity: Int
) : () -> Any {
    override fun invoke(): Any {
        when (arity) {
            0 -> {
                flag.value = true
                return Unit
            }
            else -> {
                return when (flag.value) {
                    "down" -> true
                    else -> false
                }
            }
        }
    }
}
