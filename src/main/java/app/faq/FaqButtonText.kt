package app.faq

import K.C0_2
import q0.a5_2
import q0.i5_2
import q0.p0_2
import t0.k_2

internal object FaqButtonText : (C0_2, k_2, Int) -> Unit {

    override fun invoke(
        scope: C0_2,
        composer: k_2,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.F()
        } else {
            val appTypography = composer.N(i5_2.a_5).m

            // Same layout as the send buttons, but with p0_2 field d instead of b.
            a5_2.b(
                "Button Text", null, composer.N(p0_2.a_5).d, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                appTypography, composer, 6, 0, 65530
            )
        }
    }
}
