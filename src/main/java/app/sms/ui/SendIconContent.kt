package app.sms.ui

import kotlin.jvm.internal.Lambda

/**
 * Send button icon
 */
internal class SendIconContent(private val tint: Long) : Lambda<Unit>(2), Function2<t0.k_2, Int, Unit> {
    override fun invoke(composer: t0.k_2, i: Int) {
        // Draws unless the masked flags equal 2 and the composer allows skipping.
        if ((i and 11) != 2 || !composer.j()) {
            val modifier = androidx.compose.foundation.layout.g_2.m(androidx.compose.ui.e_2.a_2.a, 34f)
            q0.W0_2.a(k1.c.a(2131231359, 6, composer), "Send button", modifier, tint, composer, 440, 0)
        } else {
            composer.F()
        }
    }
}
