package app.media.gif

import androidx.navigation.PopUpToBuilder

/**
 * Pop-up-to configuration that also removes the target destination.
 */
object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    /**
     * Always sets inclusive; no caller can choose a non-inclusive pop.
     */
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
