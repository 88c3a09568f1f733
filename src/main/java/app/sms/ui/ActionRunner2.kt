/*
 * Wraps a captured target and an integer kind into one no-argument function type.
 */
package app.sms.ui

import app.inbox.screen.NavigateWithBuilderAction
import app.chat.ResetStateAction
import app.walkthrough2.CheckDefaultLauncherAction

class ActionRunner2(private val target: Any, private val kind: Int) : () -> Any? {
    // Runs the action that belongs to the captured target, selected by kind
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // A kind that does not match the target's type throws on the cast, and any kind outside 0
        // to 3 goes to the last branch.
        when (kind) {
            0 -> (target as (String) -> Unit).invoke("home_pressed")
            1 -> (target as NavigateWithBuilderAction).invoke()
            2 -> {
                // This branch only casts and invokes nothing; it returns null where the other
                // branches return Unit.
                target as W2.v_2
                return null
            }
            3 -> (target as ResetStateAction).invoke()
            else -> (target as CheckDefaultLauncherAction).invoke()
        }
        return Unit
    }
}
