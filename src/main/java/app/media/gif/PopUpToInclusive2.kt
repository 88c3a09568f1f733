/*
 * Sets popUpTo inclusive, so the named destination is popped too.
 */
package app.media.gif

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive2 : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
