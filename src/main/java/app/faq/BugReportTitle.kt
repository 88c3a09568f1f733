package app.faq

import q0.a5_2
import q0.i5_2
import q0.p0_2
import t0.k_2

internal object BugReportTitle : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.j()) {
            composer.F()
        } else {
            // Typography field g with p0_2 field q, the same pair as the other screen titles.
            val appTypography = composer.N(i5_2.a_5).g

            a5_2.b(
                "Bug Report", null, composer.N(p0_2.a_5).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                appTypography, composer, 6, 0, 65530
            )
        }
    }
}
