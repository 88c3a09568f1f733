/*
 * Two-argument callable that, unless the low two bits of its second argument are 2 and j() holds,
 * passes a click lambda over onBack to V0_2.a with SettingsComposableSingletons.backIconContent.
 */
package app.faq

import q0.V0_2

@Suppress("UNCHECKED_CAST")
class BackNavigationIcon(@JvmField val onBack: () -> Unit) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as t0.k_2

        if (((p2 as Number).toInt() and 3) == 2 && composer.j()) {
            composer.F()
        } else {
            composer.M(-318489511)
            val onBack = this.onBack
            val changed = composer.L(onBack)
            var action = composer.x()
            // A new DelegatingAction is built only when L reports onBack changed or x() returns
            // the sentinel; otherwise the earlier action is reused.
            if (changed || action === t0.k_2.a_2.a) {
                action = DelegatingAction(0, onBack)
                composer.r(action)
            }
            val onClick = action as () -> Unit
            composer.G()
            V0_2.a(
                onClick,
                null,
                false,
                null,
                null,
                SettingsComposableSingletons.backIconContent,
                composer,
                196608,
                30
            )
        }
        return Unit
    }
}
