package app.media.sheet

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.IconTintColor
import q0.W0_2

class GifSearchIcon(val painter: R0.d_2, val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = g_2.m(Modifier.Companion, 24f)
            // Shifting the caller's changed flags right by 6 and masking with 0xe moves the
            // painter's bits into the icon's first argument slot. 0xdb0 fixes the bits for the
            // remaining arguments.
            W0_2.b(
                painter,
                "Gif Search",
                modifier,
                IconTintColor,
                composer,
                ((flags shr 6) and 0xe) or 0xdb0,
                0
            )
        }
    }
}
