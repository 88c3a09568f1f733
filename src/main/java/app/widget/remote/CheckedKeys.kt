package app.widget.remote

import x2.c

internal object CheckedKeys {
    /**
     * Uses the platform's RemoteViews.EXTRA_CHECKED name, so both refer to one extra.
     */
    @JvmField
    val checkedKey: c.a_2<Boolean> = c.a_2<Boolean>("android.widget.extra.CHECKED")
}
