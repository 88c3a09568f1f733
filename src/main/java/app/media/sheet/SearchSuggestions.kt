package app.media.sheet

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AccentColor
import com.pelnevan.sms.ScreenConfig
import gif.search.SearchAction
import q0.n0_2

/**
 * Shows one clickable chip per suggestion, each followed by an 8-unit spacer. Clicking a chip
 * searches its text.
 */
@Suppress("UNCHECKED_CAST")
fun SuggestionsList(
    suggestions: List<String>,
    onSuggestionSelected: (SearchAction) -> Unit,
    painter: R0.d_2,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1053428267)
    val modifier = g_2.d(Modifier.Companion, 1.0f)
    val arrangement = K.e_2.e
    K.M_2.a(
        modifier,
        arrangement,
        arrangement,
        null,
        0,
        0,
        B0.f_2.b(restartComposer, 548302480, object : Function3<K.W_2, Composer, Int, Unit> {
            override fun invoke(flowRowScope: K.W_2, rowComposer: Composer, rowChanged: Int) {
                // Skip the row body only when the scope bits report no change and the composer can
                // skip.
                if ((rowChanged and 0x51) == 16 && rowComposer.skipping) {
                    rowComposer.skipToGroupEnd()
                } else {
                    for (suggestion in suggestions) {
                        // Chip height follows font scale category: 45 for 2, 50 for 3 and 4, and
                        // the plain modifier otherwise.
                        val chipModifier = if (ScreenConfig.getFontScaleCategory() == 2) {
                            f_2.h(g_2.e(Modifier.Companion, 45f), 0f, 4f, 1)
                        } else if (ScreenConfig.getFontScaleCategory() != 3 && ScreenConfig.getFontScaleCategory() != 4) {
                            Modifier.Companion
                        } else {
                            f_2.h(g_2.e(Modifier.Companion, 50f), 0f, 4f, 1)
                        }
                        val border = C6.c.g(1f, AccentColor)
                        // Remember slots are taken in loop order. Keying on both the suggestion
                        // and the callback rebuilds the action when the list shifts, instead of
                        // reusing another chip's action.
                        val invalid = rowComposer.changed(suggestion) or rowComposer.changed(onSuggestionSelected)
                        var onClick = rowComposer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SuggestionClickAction(suggestion, onSuggestionSelected)
                            rowComposer.updateRememberedValue(onClick)
                        }
                        n0_2.a(
                            onClick as Function0<Unit>,
                            B0.f_2.b(rowComposer, 347671331, SuggestionLabel(suggestion)),
                            chipModifier,
                            false,
                            B0.f_2.b(rowComposer, -835540186, GifSearchIcon(painter, changed)),
                            null,
                            null,
                            null,
                            border,
                            rowComposer,
                            805330992
                        )
                        // The spacer follows every chip, including the last.
                        C6.b_2.d(g_2.q(Modifier.Companion, 8f), rowComposer)
                    }
                }
            }
        }),
        restartComposer,
        1573302,
        56
    )
    // On restart, reruns with the same arguments and bit 0 set in the changed flags.
    restartComposer.endRestartGroup()?.updateScope { scopeComposer, _ ->
        SuggestionsList(suggestions, onSuggestionSelected, painter, scopeComposer, A0.d_2.C(changed or 1))
    }
}
