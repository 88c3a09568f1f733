package app.media.sheet

import androidx.compose.runtime.Composer
import app.theme.AccentColor
import q0.a5_2
import q0.i5_2

class SuggestionLabel(val text: String?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Null text composes nothing, though the skip check still runs first.
            text?.let {
                val fontSize = composer.consume(i5_2.a_5).h.a.b
                a5_2.b(
                    it, null, AccentColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 384, 0, 131058
                )
            }
        }
    }
}
