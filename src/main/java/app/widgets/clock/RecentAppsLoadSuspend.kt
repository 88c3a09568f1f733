/*
 * Starts loading recent apps in the model's view-model scope, guarded by the model's started flag,
 * then shows the real widget.
 */
package app.widgets.clock

import androidx.lifecycle.viewModelScope
import app.barcode.AppsRepository
import app.home2.SearchWidgetState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun startRecentApps(
    model: RecentAppsModel,
    info: RecentAppsWidgetInfo,
    ready: SearchWidgetState
) {
    // Loading is started only once per model, on the IO dispatcher
    if (!model.started) {
        val onAppsChanged = AppsRepository(model)
        model.viewModelScope.launch(Dispatchers.IO) { loadRecentApps(model, onAppsChanged) }
        // The flag is set once launch returns, not when loading ends, so a later call skips
        // loading even while it is still running.
        model.started = true
    }
    ready.showRealWidget.value = true
}
