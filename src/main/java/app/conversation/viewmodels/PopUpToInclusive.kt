/*
 * Navigation pop-up option that also removes the destination popped to.
 */
package app.conversation.viewmodels

import androidx.navigation.PopUpToBuilder

val PopUpToInclusive = { it: PopUpToBuilder ->
    it.inclusive = true
}
