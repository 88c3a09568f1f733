/*
 * If a long press has set the pressed flag, this logs the event, waits two seconds and clears the
 * flag; otherwise it returns at once.
 */
package app.widgets.clock

import androidx.compose.runtime.MutableState
import app.analytics.AppKitEventLogger
import kotlinx.coroutines.delay

suspend fun resetLongPress(pressed: MutableState<Boolean>) {
    if (pressed.value) {
        AppKitEventLogger.logClick("appkit_home_screen_recent_apps_widget_long_pressed")
        delay(2000) // Wait for 2 seconds
        pressed.value = false // Revert to initial state
    }
}
