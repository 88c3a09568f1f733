package app.faq

import q0.a5_2
import q0.i5_2
import t0.k_2

internal object ResourceTitle : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.j()) {
            composer.F()
        } else {
            // Reads R.string.resources_title and passes 0L, 0 and 65534 where literal titles pass
            // p0_2 field q, 6 and 65530.
            val growsId = e6.a_2.p(
                composer,
                R.string.resources_title
            )

            a5_2.b(
                growsId, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                composer.N(i5_2.a_5).g, composer, 0, 0, 65534
            )
        }
    }
}
