package animation

import analytics.EventLogger
import bugreport.BugReportScreen
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

class Converter(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> with(raw as AnimationVector2D) {
            // This uses the same packing as MixedConverter kind 0: v1 in the high 32 bits, v2 in the
            // low 32 bits.
            Size((v2.toRawBits().toLong() and 0xffffffffL) or (v1.toRawBits().toLong() shl 32))
        }
        1 -> (raw as Rc.J_2) is Rc.s0_2
        2 -> Unit
        3 -> {
            EventLogger.logEvent("appkit_bug_report_screen_opened")
            // The open event is logged every time this branch runs.
            BugReportScreen.ScreenDisposable()
        }
        else -> (raw as List<*>).let { list ->
            val locales = ArrayList<Locale>(list.size)
            val size = list.size
            for (i in 0 until size) {
                val item = list[i]
                val saver = p1.A_2.u
                var locale: Locale? = null
                // A false or null element stays null and then fails the !! below, so every element
                // must be restorable.
                if (item != false && item != null) {
                    locale = (saver.c as (Any?) -> Any?).invoke(item) as Locale
                }
                locales.add(locale!!)
            }
            LocaleList(locales)
        }
    }
}
