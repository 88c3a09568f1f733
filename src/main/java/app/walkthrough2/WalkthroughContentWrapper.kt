package app.walkthrough2

import androidx.compose.runtime.Composer

/**
 * Passes bits 1 to 3 of flags shifted right by 9: flags 0x1C00 gives 0xE.
 */
internal class WalkthroughContentWrapper(
    private val content: WalkthroughComposables,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the changed bits report no change and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.LoadingAnimation(composer, (flags shr 9) and 0xe)
        }
    }
}
