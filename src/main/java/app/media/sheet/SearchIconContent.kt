package app.media.sheet

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dimens.scaledDp
import app.search.ui.toDp
import com.pelnevan.sms.ScreenConfig
import q0.W0_2

class SearchIconContent(val active: MutableState<Boolean>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when the composer can skip and the changed bits report nothing new.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The state is the field's focus flag, so the tint switches when the field gains or
            // loses focus.
            val tint = if (!active.value) M0.v_2.e else M0.v_2.c
            val imageVector = k0.p_2.a()
            val fontScaleCategory = ScreenConfig.getFontScaleCategory()
            W0_2.b(
                imageVector,
                "Search Icon",
                g_2.m(
                    Modifier.Companion,
                    when (fontScaleCategory) {
                        -1 -> scaledDp(22)
                        // Categories -1 and 1, and any unlisted value, all use 22. The size then
                        // grows to 26, 28 and 30 for categories 2, 3 and 4.
                        1 -> scaledDp(22)
                        2 -> scaledDp(26)
                        3 -> scaledDp(28)
                        4 -> scaledDp(30)
                        else -> scaledDp(22)
                    }.toDp(composer)
                ),
                tint,
                composer,
                48,
                0
            )
        }
    }
}
