/*
 * Pop-up options setter that makes popUpTo also remove its target destination.
 */
package app.walkthrough2

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive2 : (PopUpToBuilder) -> Unit {
    override fun invoke(
        popUpTo: PopUpToBuilder
    ) {
        popUpTo.inclusive = true
    }
}
