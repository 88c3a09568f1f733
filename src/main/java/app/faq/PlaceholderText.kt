package app.faq

import M0.v_2
import q0.a5_2
import q0.i5_2
import t0.k_2

internal class PlaceholderText(
    private val color: Long
) : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.j()) {
            composer.F()
        } else {
            val appTypography = composer.N(i5_2.a_5).j

            a5_2.b(
                "Type here...", null, v_2.b(0.70F, color), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                appTypography, composer, 6, 0, 65530
            )
        }
    }
}
