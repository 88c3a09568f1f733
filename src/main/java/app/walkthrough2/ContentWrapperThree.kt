package app.walkthrough2

import androidx.compose.runtime.Composer

internal class ContentWrapperThree(
    private val content: SmsPermissionScreen,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only skips when nothing changed; flags 0x1C00 gives 0xE for FeatureList.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.FeatureList(composer, (flags shr 9) and 0xe)
        }
    }
}
