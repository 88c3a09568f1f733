/*
 * Row-scoped composable content for a close control, keeping no state of its own. On each
 * composition it either skips or loads a painter from a fixed resource id. It then passes that
 * painter, the label "Close", a 32-size modifier and AppColors.closeIconTint to W0_2.a.
 */
package app.sms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import platform.builders.AppColors

class CloseIconContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip recomposition when nothing relevant changed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = k1.c.a(2131231377, 6, composer)
            val tint = AppColors.closeIconTint
            q0.W0_2.a(
                painter,
                "Close",
                androidx.compose.foundation.layout.g_2.m(Modifier, 32f),
                tint,
                composer,
                3512,
                0,
            )
        }
    }

    companion object {
        /**
         * This single instance is the one that CloseButtonSingletons wraps.
         */
        val instance: CloseIconContent = CloseIconContent()
    }
}
