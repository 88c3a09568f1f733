/*
 * Dispatches invoke on caseIndex, casting the single captured target to whatever that case needs
 * and returning the case's result. That result is Unit for the callback and navigation cases, a
 * list for case 1 and a target value for case 6. Unknown indexes fall back to calling target as a
 * plain callback.
 */
package app.inbox.screen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import tracking.Tracking2
import tracking.WalkthroughEvents

// Several small lambdas sharing one class; caseIndex selects the body.
private class MultiCaseLambda(
    private val caseIndex: Int,
    private val target: Any,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val onClick = target as () -> Unit
                onClick()
            }
            1 -> {
                // Reads h.value as a pair and returns its first element as a list; when h.value or
                // that element is null, a fresh empty mutable list is returned instead of null.
                val cached = (target as W2.v_2).h.value as Pair<*, *>?
                cached?.first as List<*>? ?: mutableListOf<Any>()
            }
            2 -> {
                val navController = target as NavHostController
                navController.p()
                Unit
            }
            3 -> {
                val onClick = target as () -> Unit
                onClick()
            }
            4 -> {
                // Unlike cases 0 and 3, the callback may be null here; then nothing runs and Unit
                // is still returned.
                val onClick = target as (() -> Unit)?
                onClick?.invoke()
                Unit
            }
            5 -> {
                // The state flag is set before the walkthrough event is tracked, and this branch
                // returns whatever trackEvent returns.
                val firstItemShown = target as MutableState<Boolean>
                firstItemShown.value = true
                Tracking2.trackEvent(WalkthroughEvents.firstItemShown("walkthrough_first_app_default_screen"), false)
            }
            6 -> {
                // Target value: the pending one, else the anchor the current offset is heading to.
                val draggableState = target as r0.o_2<Any?>
                var value = draggableState.l.value
                // A non-null l.value is returned as it is, without reading the offset.
                if (value == null) {
                    val offset = draggableState.j.c()
                    // When j.c() is NaN, the else branch below falls back to g.value.
                    if (!offset.isNaN()) {
                        val current = draggableState.g.value
                        val anchors = draggableState.e()
                        val position = anchors.d(current)
                        value = current
                        // g.value stays the answer when d(current) equals the offset or is NaN;
                        // otherwise a(offset, flag) is called with flag true when position lies
                        // below offset, e.g. position 0 and offset 120 give a(120, true).
                        if (position != offset && !position.isNaN()) {
                            val closest = if (position < offset) {
                                anchors.a(offset, true)
                            } else {
                                anchors.a(offset, false)
                            }
                            // A null from a keeps g.value as the result.
                            if (closest != null) {
                                value = closest
                            }
                        }
                    } else {
                        value = draggableState.g.value
                    }
                }
                value
            }
            else -> {
                val onClick = target as () -> Unit
                onClick()
            }
        }
    }
}
