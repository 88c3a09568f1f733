/*
 * Shared popUpTo option block that makes the target destination itself popped.
 */
package inbox.viewmodel

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive {
    val Inclusive: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }
}
