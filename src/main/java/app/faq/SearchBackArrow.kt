package app.faq

import q0.W0_2
import q0.p0_2
import t0.k_2

internal object SearchBackArrow : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        // Skipped when changed and 3 equals 2 and composer.j() holds; otherwise draws i0.a_2.
        if ((changed and 3) == 2 && composer.j()) {
            composer.F()
        } else {
            W0_2.b(
                i0.a_2.a(),
                "Back Arrow",
                null,
                composer.N(p0_2.a_5).q,
                composer,
                48,
                4
            )
        }
    }
}
