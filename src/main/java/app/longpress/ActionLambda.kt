package app.longpress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.EnumSerializer

class ActionLambda(
    private val kind: Int,
    private val captures: Any?,
    private val captures2: Any?,
) {

    /**
     * captures and captures2 are cast according to kind. Passing the wrong types for a kind throws
     * ClassCastException.
     */
    operator fun invoke(): Any? = when (kind) {
        0 -> {
            (captures as CoroutineScope).launch {
                AddShortcutCoroutine(captures2 as () -> Unit)
            }
            // Returns Unit, not the launched Job.
            Unit
        }

        1 -> {
            val search = captures as TextFieldValue
            val mutable = (captures2 as MutableState<TextFieldValue>)
            // If the selections are equal, the state is written only when the composition differs, which
            // skips a redundant write. Otherwise it is always replaced.
            if (search.selection == mutable.value.selection) {
                val composition = mutable.value.composition
                if (search.composition != composition) {
                    mutable.value = search
                }
            } else {
                mutable.value = search
            }
            Unit
        }

        2 -> {
            val gate = (
                    captures as Y.d_2
                    ).c.invoke()
            (
                    captures2
                    as a0.g_2
                    ).B0(gate)
                .i(
                    gate.S(0L)
                )
        }

        else -> EnumSerializer.a(captures as EnumSerializer<*>, captures2 as String)
    }
}
