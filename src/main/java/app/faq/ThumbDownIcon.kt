package app.faq

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import C.U0_2
import K.C0_2
import q0.W0_2
import q0.p0_2
import t0.s1_2

internal class ThumbDownIcon(
    private val selected: s1_2<Boolean>
) : (C0_2, Composer, Int) -> Unit {

    override fun invoke(
        scope: C0_2,
        composer: Composer,
        changed: Int
    ) {
        // Mask 0x11 tests bits 0 and 4; for example, changed = 18 gives 16 and takes composer.skipToGroupEnd()
        // if composer.skipping holds, while 17 runs the body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Same icon pair as ThumbUpIcon; only the layer transform and the description differ.
            val drawable =
                if (selected.value) {
                    k0.s_2.a()

                } else {
                    l0.b_2.a()
                }
            val tint = composer.consume(p0_2.a_5).d

            // layer transform for the icon, created once and remembered
            composer.M(-1425512828)
            var layerBlock = composer.rememberedValue()
            if (layerBlock === Composer.Empty) {
                layerBlock = U0_2(4)
                composer.updateRememberedValue(layerBlock)
            }
            composer.G()

            W0_2.b(
                drawable,
                "Thumb down",
                Modifier.graphicsLayer(layerBlock as (Any?) -> Unit),
                tint,
                composer,
                432,
                0
            )
        }
    }
}
