/*
 * Makes popUpTo remove its target destination as well; used by NavigateWithPopUp.
 */
package app.walkthrough2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popupToBuilder: PopUpToBuilder) {
        popupToBuilder.inclusive = true
    }
}
