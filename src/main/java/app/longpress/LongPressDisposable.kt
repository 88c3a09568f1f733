/*
 * Dispose runs when the owning DisposableEffect leaves composition or restarts on new keys; it
 * logs the close with event before clearing the selection for controller.
 */
package app.longpress

import app.analytics.AppKitEventLogger
import app.apps.HomeItem
import androidx.compose.runtime.DisposableEffectResult

/**
 * DisposableEffect disposal callback.
 *
 * Logs appkit_app_long_press_closed and clears the selection.
 */
class LongPressDisposable(
    private val event: String,
    private val host: AppLongPressViewModel,
    private val controller: HomeItem,
) : DisposableEffectResult {
    override fun dispose() {
        AppKitEventLogger.logClick("appkit_app_long_press_closed", event)
        host.setAppSelected(false, controller)
    }
}
