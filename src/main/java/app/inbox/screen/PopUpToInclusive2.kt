/*
 * Pop-up options that also remove the target destination itself.
 */
package app.inbox.screen

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive2 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
