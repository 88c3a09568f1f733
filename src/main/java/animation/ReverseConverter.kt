/*
 * Converts raw values by the kind fixed at construction. Kind 3 logs a banner-shown message and
 * event and returns a disposable, and any kind outside 0-4 fills an entry builder.
 */
package animation

import analytics.EventLogger
import effects.DisposableResult
import logging.Logger

class ReverseConverter(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> C1.g_2((raw as C.q_2).a)
        1 -> Unit
        2 -> (raw as List<*>).let {
            M.L_2((it[0] as Number).toInt(), (it[1] as Number).toInt())
        }

        3 -> {
            Logger.shared.log("[AppDrawerDefaultBanner]: DefaultBanner SHOWN")
            EventLogger.logEvent("appkit_app_drawer_default_nag_banner_shown")
            DisposableResult(0)
        }

        4 -> with(raw as g0.c0_2) {
            // The count after the cursor is c() minus the low 32 bits of f; a null from c() yields
            // null.
            c()?.let { v1.h_2(0, it.toInt() - (f and 0xffffffffL).toInt()) }
        }

        else -> {
            (raw as IndexedMapBuilder.EntryBuilder<*>).apply {
                // Unlike ArgConverter kind 3, the entry with state h0.x0_2.d sits at 0 and 290f
                // sits at 666, with no entry added at 1332.
                duration = 1332
                add(0, 0.0f).state = h0.x0_2.d
                add(666, 290f)
            }
            Unit
        }
    }
}
