package app.base

import android.content.Context
import androidx.activity.ComponentActivity

internal class FinishActivityAction(val context: Context) : () -> Unit {
    /**
     * This is a no-op when the context is not a ComponentActivity.
     */
    override fun invoke() {
        (context as? ComponentActivity)?.finish()
    }
}
