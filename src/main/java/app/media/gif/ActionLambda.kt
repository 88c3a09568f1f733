/*
 * Adapts a stored target to a no-argument function chosen by kind. Kinds 0 to 5 call the target
 * and return Unit, ignoring its result; kind 3 passes it a null argument. Any other kind returns a
 * new BaseInputConnection over the target's view, with fullEditor false. The one-argument
 * constructor uses kind 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.gif

import android.view.inputmethod.BaseInputConnection
import androidx.compose.ui.text.input.TextInputServiceAndroid

@Suppress("UNCHECKED_CAST")
class ActionLambda(
    private val target: Any?,
    private val kind: Int,
) : () -> Any {
    constructor(action: () -> Unit) : this(action, 0)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            1 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            2 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            3 -> {
                (target as (Any?) -> Any?).invoke(null)
                Unit
            }
            // Under kind 4 only, a null target skips the call and Unit is still returned.
            4 -> {
                (target as (() -> Any?)?)?.invoke()
                Unit
            }
            5 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            else -> BaseInputConnection((target as TextInputServiceAndroid).view, false)
        }
    }
}
