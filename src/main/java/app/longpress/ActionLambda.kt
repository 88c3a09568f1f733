/*
 * Dispatches one of four behaviours by kind, casting both captures to the types that branch
 * expects; a kind paired with other capture types throws ClassCastException.
 */
package app.longpress

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.EnumSerializer
import p1.L_2

class ActionLambda(
    private val kind: Int,
    private val captures: Any?,
    private val captures2: Any?,
) {

    operator fun invoke(): Any? = when (kind) {
        0 -> {
            (captures as CoroutineScope).launch {
                AddShortcutCoroutine(captures2 as () -> Unit)
            }
            Unit
        }

        1 -> {
            val search = captures as v1.E_2
            val mutable = (captures2 as MutableState<v1.E_2>)
            // The state keeps its value only when L_2.c returns true for the b fields and c_3 also
            // matches; any difference writes search in.
            if (L_2.c(search.b, mutable.value.b)) {
                val composition = mutable.value.c_3
                if (search.c_3 != composition) {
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
