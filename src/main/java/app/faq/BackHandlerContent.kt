package app.faq

import q0.V0_2
import t0.k_2

internal class BackHandlerContent(
    private val onBack: () -> Unit
) : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        // Only when changed masked with 3 is exactly 2 and composer.j() holds does this call
        // composer.F() instead of the body.
        if ((changed and 3) == 2 && composer.j()) {
            composer.F()
        } else {
            // click handler is remembered and rebuilt only when onBack changes
            composer.M(915094965)
            val onBackChanged = composer.L(onBack)
            var onClick = composer.x()
            // A slot holding the k_2.a_2.a marker also forces a new lambda, even when onBack is
            // unchanged.
            if (onBackChanged || onClick === k_2.a_2.a) {
                onClick = { onBack() }
                composer.r(onClick)
            }
            composer.G()

            V0_2.a(
                onClick as () -> Unit,
                null,
                false,
                null,
                null,
                UserFeedbackComposables.backArrowContent,
                composer,
                196608,
                30
            )
        }
    }
}
