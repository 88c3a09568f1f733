/*
 * Builder callbacks chosen by mode. Mode 0 makes a navigation argument a Boolean that defaults to
 * false, and any other mode makes a popUpTo inclusive.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

internal class NavBuilderAction(private val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // Throws ClassCastException if the callback gets the other builder type. Both
                // branches return Unit.
                val pair = p1 as NavArgumentBuilder
                pair.type = NavType.Companion.BoolType
                pair.defaultValue = false
            }

            else -> {
                val inline: PopUpToBuilder = p1 as PopUpToBuilder
                inline.inclusive = true
            }
        }

        return Unit
    }

    companion object {
        val NAV_ARGUMENT: NavBuilderAction = NavBuilderAction(0)
        val POP_UP_TO: NavBuilderAction = NavBuilderAction(1)
    }
}
