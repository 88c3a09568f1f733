/*
 * Makes a popUpTo also remove its target destination from the back stack.
 */
package app.sms.ui

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
