package app.widget.remote

import android.os.Bundle
import x2.c
import x2.g_2

/**
 * Both accessors return null, so callers must handle missing values.
 */
internal class NullParameters : g_2 {
    override fun a(): Bundle? = null
    override fun getParameters(): c? = null
}
