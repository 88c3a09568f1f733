/*
 * Composable lambda that renders the text through a5_2.b. Its style is built from textColor, a
 * size derived from 18, and one of two values picked by highlighted.
 */
package app.drawer

import q0.a5_2

internal class LabelButtonContent(
    private val textColor: Long,
    private val highlighted: Boolean,
    private val text: String,
) : (K.C0_2, t0.k_2, Int) -> Unit {

    /**
     * Only the bits masked by 0x11 decide skipping. For example, 0x10 gives 16, so the group is
     * skipped when the composer allows it, while 0x11 gives 17, so the label is drawn.
     */
    override fun invoke(
        scope: K.C0_2,
        composer: t0.k_2,
        flags: Int,
    ) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((flags and 0x11) == 16 && composer.j()) {
            composer.F()
        } else {
            val size = Ab.f_2.l(18)
            val style = p1.M_2(
                textColor,
                size,
                if (highlighted) {
                    // Highlighted labels put t1.A_2.i in the third style slot, and the others use
                    // t1.A_2.f.
                    t1.A_2.i
                } else {
                    t1.A_2.f
                },
                null,
                0L,
                0,
                0L,
                16777208,
            )

            a5_2.b(
                text,
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.ui.e_2.a_2.a,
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
