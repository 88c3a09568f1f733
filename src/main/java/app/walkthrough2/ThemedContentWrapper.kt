/*
 * Composable lambda that renders content by branch: 0 draws an SmsPermissionScreen's coloured
 * container with the theme's container colour, and any other value passes content to y4_2.d.
 * Content is cast per branch, so a wrong type throws ClassCastException.
 */
package app.walkthrough2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.walkthrough.LocalThemeColors
import app.walkthrough.ThemeColors
import q0.y4_2

internal class ThemedContentWrapper(
    private val flags: Int,
    val branch: Int,
    private val content: Any,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (branch) {
            0 -> {
                // This skips when changed masked with 0xb equals 2 and the composer is skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-493697543)
                    // For the flags argument below, 0x1C00 shifted right by 6 and masked with 0x70
                    // gives 0x70, moving bits 10 to 12 into bits 4 to 6.
                    val colors: ThemeColors = composer.consume(LocalThemeColors)
                    composer.endReplaceableGroup()
                    (content as SmsPermissionScreen).ColoredContainer(
                        colors.containerColor,
                        composer,
                        (flags shr 6) and 0x70,
                    )
                }
            }

            else -> {
                y4_2.d(
                    content as B0.e_2,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
        }
    }
}
