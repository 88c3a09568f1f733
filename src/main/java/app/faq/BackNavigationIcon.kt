package app.faq

import androidx.compose.runtime.Composer
import q0.V0_2

/**
 * Implements a two-argument function over a Composer and a Number flag word.
 */
@Suppress("UNCHECKED_CAST")
class BackNavigationIcon(@JvmField val onBack: () -> Unit) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer

        // The body is skipped only when the low two flag bits equal 2 and composer.skipping is true.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.M(-318489511)
            val onBack = this.onBack
            val changed = composer.changed(onBack)
            var action = composer.rememberedValue()
            // The click action is rebuilt when composer.changed(onBack) reports a change or the slot
            // holds the sentinel. Otherwise the cached lambda is kept.
            if (changed || action === Composer.Empty) {
                action = DelegatingAction(0, onBack)
                composer.updateRememberedValue(action)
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
