/*
 * Converts a raw value by the kind fixed at construction. Kind 0 packs two floats into one long,
 * kind 3 logs an event and returns a screen disposable, and any kind outside 0-3 rebuilds a locale
 * list from saved items.
 */
package animation

import analytics.EventLogger
import bugreport.BugReportScreen

class Converter(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> with(raw as C.r_2) {
            // The raw bits of b fill the low 32 bits and the raw bits of a fill the high 32 bits.
            L0.e_2((b.toRawBits().toLong() and 0xffffffffL) or (a.toRawBits().toLong() shl 32))
        }
        1 -> (raw as Rc.J_2) is Rc.s0_2
        2 -> Unit
        3 -> {
            EventLogger.logEvent("appkit_bug_report_screen_opened")
            BugReportScreen.ScreenDisposable()
        }
        else -> (raw as List<*>).let { list ->
            val locales = ArrayList<x1.b_2>(list.size)
            val size = list.size
            for (i in 0 until size) {
                val item = list[i]
                val saver = p1.A_2.u
                var locale: x1.b_2? = null
                if (item != false && item != null) {
                    locale = (saver.c as (Any?) -> Any?).invoke(item) as x1.b_2
                }
                // Every saved item must restore to a non-null locale; a false or null item leaves
                // locale null, and the !! then throws.
                locales.add(locale!!)
            }
            x1.c(locales)
        }
    }
}
