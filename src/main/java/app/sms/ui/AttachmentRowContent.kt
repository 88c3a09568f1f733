/*
 * Composable content that emits an icon button showing the clear icon, with a click handler kept
 * in the composer's remembered slot and rebuilt only when title, onChange or onRemove changes.
 */
package app.sms.ui

import kotlin.jvm.internal.Lambda

/**
 * Icon button that clears the text
 */
internal class AttachmentRowContent(private val title: String, private val onChange: Function1<String, Unit>, private val onRemove: CloseAction, changed: Int) : Lambda<Unit>(2), Function2<t0.k_2, Int, Unit> {
    override fun invoke(composer: t0.k_2, i: Int) {
        // The flags are masked with 0xb; only when the result is 2 and j() returns true does it
        // call F() instead of emitting the button.
        val effectiveInt = i and 0xb
        if (effectiveInt != 2 || !composer.j()) {
            val modifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.e_2.a_2.a, 4f)
            val changed1 = composer.L(title)
            val changed2 = changed1 or composer.L(onChange)
            val changed3 = changed2 or composer.L(onRemove)
            var obj = composer.x()
            // A kind 0 ClickHandlerLambda is created and stored with r() when any of the three
            // captured values changed or the slot still holds the empty marker; otherwise the
            // stored handler is reused.
            if (changed3 || obj == t0.k_2.a_2.a) {
                obj = ClickHandlerLambda(title, onChange, onRemove, 0)
                composer.r(obj)
            }
            q0.V0_2.a(obj as Function0<*>, modifier, false, null, null, IconComposables.clearIcon, composer, 0x30030, 28)
        } else {
            composer.F()
        }
    }
}
