package app.base

import android.content.Context
import h.h_2

internal class FinishActivityAction(val context: Context) : () -> Unit {
    /**
     * This is a no-op when the context is not an h_2.
     */
    override fun invoke() {
        (context as? h_2)?.finish()
    }
}
