/*
 * Makes a pop-up-to operation inclusive, popping the target destination as well.
 */
package conversation.nav

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive: (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
