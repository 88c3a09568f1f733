package app.drawer

import androidx.compose.ui.unit.sp
import q0.a5_2

internal class LabelButtonContent(
    private val textColor: Long,
    private val highlighted: Boolean,
    private val text: String,
) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        flags: Int,
    ) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val size = 18.sp
            // Only textColor, the size from 18 and the highlighted choice vary. Every other style
            // argument is fixed, so the label's look depends only on these three inputs.
            val style = androidx.compose.ui.text.TextStyle(
                textColor,
                size,
                if (highlighted) {
                    // highlighted selects androidx.compose.ui.text.font.FontWeight.Bold, and otherwise androidx.compose.ui.text.font.FontWeight.Normal is used.
                    androidx.compose.ui.text.font.FontWeight.Bold
                } else {
                    androidx.compose.ui.text.font.FontWeight.Normal
                },
                null,
                0L,
                0,
                0L,
                16777208,
            )

            // The text modifier takes 10 and 4 on the base modifier. The styling comes from style
            // rather than from the separate color and size arguments, which are left at 0L.
            a5_2.b(
                text,
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.ui.Modifier,
                    10,
                    4,
                ),
                0L,
                0L,
                null,
                null,
                0L,
                B1.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                style,
                composer,
                48,
                0,
                65020,
            )
        }
    }
}
