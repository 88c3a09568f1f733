/*
 * Shared popUpTo options that also pop the target destination itself.
 */
package app.attachments

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) = with(popUpToBuilder) {
        inclusive = true
    }
}
