package app.faq

import K.C0_2
import q0.W0_2
import q0.p0_2
import t0.k_2
import t0.s1_2

internal class ThumbUpIcon(
    private val selected: s1_2<Boolean>
) : (C0_2, k_2, Int) -> Unit {

    override fun invoke(
        scope: C0_2,
        composer: k_2,
        changed: Int
    ) {
        // The body is skipped only when changed and 0x11 equals 16 and composer.j() holds; the
        // drawable choice mirrors ThumbDownIcon.
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.F()
        } else {
            val drawable =
                if (selected.value) {
                    k0.s_2.a()

                } else {
                    l0.b_2.a()
                }

            W0_2.b(
                drawable,
                "Thumb up",
                null,
                composer.N(p0_2.a_5).d,
                composer,
                48,
                4
            )
        }
    }
}
