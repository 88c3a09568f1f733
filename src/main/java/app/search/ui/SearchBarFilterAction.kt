/*
 * Runs one of two pieces of work chosen by branch, with first and second cast to types that depend
 * on that branch. Branch 0 returns up to three suggestions from second's list that pass vc.r_2.P
 * against the text in first. Any other branch walks a chain of Modifier.Node objects reached from
 * first and passes the object held in second's a field to each I0_2 node it finds, returning Unit.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.search.Suggestion
import e1.I0_2

class SearchBarFilterAction(
    private val branch: Int,
    private val first: Any,
    private val second: Any,
) {
    operator fun invoke(): Any {
        when (branch) {
            0 -> {
                val text = first as String
                if (text.isEmpty()) return emptyList<Suggestion>()
                val source = (second as MutableState<List<Suggestion>>).value
                // Filtering keeps the list order and stops at three, so if five suggestions match,
                // only the first three come back.
                return source.filter { vc.r_2.P(it.text, text, true) }
                    .take(3)
            }
            else -> {
                val nodes = (first as e1.C_2).E
                if ((nodes.f.d and 8) != 0) {
                    var node: Modifier.Node? = nodes.e
                    while (node != null) {
                        if ((node.c_3 and 8) != 0) {
                            var current: Modifier.Node? = node
                            // The stack is created lazily with room for 16, and only when a
                            // delegating node has more than one delegate carrying the 8 bit.
                            var stack: v0.c<Modifier.Node>? = null
                            while (current != null) {
                                if (current is I0_2) {
                                    val clears = current.P()
                                    val ref = second as kotlin.jvm.internal.G_2
                                    if (clears) {
                                        val created = m1.o_2()
                                        ref.a = created
                                        created.d = true
                                    }
                                    if (current.G1()) {
                                        (ref.a as m1.o_2).c = true
                                    }
                                    current.D(ref.a as m1.F_2)
                                } else if ((current.c_3 and 8) != 0 && current is e1.m_2) {
                                    var delegate: Modifier.Node? = current.p
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c_3 and 8) != 0) {
                                            // The first matching delegate is followed directly.
                                            // From the second one on, current and each further
                                            // delegate are pushed, so with three matching
                                            // delegates the stack gets the first, second and
                                            // third, and current ends up null.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = v0.c(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.f_4
                                    }
                                    // With exactly one matching delegate, the loop continues on it
                                    // without touching the stack; otherwise the next node comes
                                    // from e1.k_2.b(stack).
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = e1.k_2.b(stack)
                            }
                        }
                        node = node.e
                    }
                }
                return Unit
            }
        }
    }
}
