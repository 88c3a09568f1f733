package app.faq

import q0.a5_2
import q0.i5_2
import q0.p0_2
import t0.k_2

internal object HomeScreenTitle : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.j()) {
            composer.F()
        } else {
            val appTypography = composer.N(i5_2.a_5).g

            // Literal text with flag 6 and mask 65530, matching the other hard-coded titles.
            a5_2.b(
                "Home Screen Settings", null, composer.N(p0_2.a_5).q, 0L, null, null, 0L, null, 0L, 0, false, 0,
                0, appTypography, composer, 6, 0, 65530
            )
        }
    }
}
