/*
 * Invoking the runner switches on kind and casts target to the type that branch expects, so kind
 * and target must be created as a matching pair; a mismatched pair fails with a
 * ClassCastException. Every branch returns Unit except kind 3, which returns a compiled Pattern or
 * null.
 */
package app.media.gif

import android.os.Trace
import java.util.regex.Pattern
import kotlinx.coroutines.cancel
import app.inbox.screen.NavigateWithBuilderAction
import app.walkthrough2.CheckDefaultLauncherAction

// Runs one of several unrelated actions on the target, selected by kind
class ActionRunner(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as () -> Unit).invoke()
                return Unit
            }
            1 -> {
                (target as (String) -> Unit).invoke("back_pressed")
                return Unit
            }
            2 -> {
                (target as NavigateWithBuilderAction).invoke()
                return Unit
            }
            3 -> {
                val regex = (target as W2.v_2).c
                // A null c yields null; otherwise the pattern matches ignoring case, so "abc" also
                // finds "ABC".
                return regex?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
            }
            4 -> {
                (target as f1.K_2).c.cancel()
                return Unit
            }
            5 -> {
                (target as CheckDefaultLauncherAction).invoke()
                return Unit
            }

            else -> {
                val dispatcher = target as n1.a_2
                dispatcher.g = null
                // endSection sits in finally so the trace section is closed even if a() throws,
                // keeping begin and end calls balanced.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.a()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
        }
    }
}
