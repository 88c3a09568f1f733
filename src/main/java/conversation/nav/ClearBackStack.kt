/*
 * Makes a pop-up-to operation inclusive, so the target destination is popped too.
 */
package conversation.nav

import androidx.navigation.PopUpToBuilder

object ClearBackStack: (PopUpToBuilder) -> Unit {

    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
