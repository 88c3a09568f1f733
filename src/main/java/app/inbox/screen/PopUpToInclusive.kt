/*
 * Shared popUpTo options block that marks the pop as inclusive; the constructor is private, so
 * callers use instance.
 */
package app.inbox.screen

import androidx.navigation.PopUpToBuilder

internal class PopUpToInclusive private constructor() : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }

    companion object {
        val instance: PopUpToInclusive = PopUpToInclusive()
    }
}
