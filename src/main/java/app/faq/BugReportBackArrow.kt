package app.faq

import q0.W0_2
import q0.p0_2
import t0.k_2

internal object BugReportBackArrow : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.j()) {
            composer.F()
        } else {
            // Identical to the other back arrows: icon i0.a_2, p0_2 field q, and arguments 48 and
            // 4.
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
