/*
 * Row-scoped composable content whose output follows one Boolean state. When showWatchButton is
 * true it calls x2_2.a with a 24-size modifier. When it is false it passes "Watch Ad" and two text
 * styles to a5_2.b. Reading the state during composition subscribes this content, so writing it
 * recomposes into the other branch.
 */
package app.sms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.chat.ContactRow
import platform.builders.AppColors
import q0.a5_2
import q0.h5_2
import q0.i5_2
import q0.x2_2

class WatchAdButtonContent(
    val showWatchButton: MutableState<Boolean>,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip recomposition when nothing relevant changed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (showWatchButton.value) {
            // Progress indicator while the state is set.
            composer.startReplaceableGroup(27166623)
            val color = AppColors.buttonContentColor
            x2_2.a(
                androidx.compose.foundation.layout.g_2.m(Modifier, 24f),
                color,
                0.0f,
                0L,
                0,
                composer,
                54,
                28,
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(27166818)
            val color = AppColors.buttonContentColor
            // Reads field n from the composition local i5_2.a_5, which must provide an h5_2 for
            // the cast to hold.
            val textStyle = (composer.consume(i5_2.a_5) as h5_2).n
            a5_2.b(
                "Watch Ad",
                null,
                color,
                0L,
                null,
                ContactRow.primaryTextStyle,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer,
                1573254,
                0,
                65466,
            )
            composer.endReplaceableGroup()
        }
    }
}
