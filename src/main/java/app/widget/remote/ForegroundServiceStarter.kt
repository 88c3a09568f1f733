/*
 * Forwards an Intent to Context.startForegroundService, a method that requires API 26 or later.
 */
package app.widget.remote

import android.content.Context
import android.content.Intent

internal object ForegroundServiceStarter {
    fun startForegroundService(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }
}
