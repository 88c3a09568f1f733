/*
 * Sets inclusive, so the popUpTo target itself is removed from the back stack as well.
 */
package app.sms.ui

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveOnly : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
