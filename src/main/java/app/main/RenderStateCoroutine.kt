/*
 * When the state is true, reads the current feature set and runs AddWidgetsToHome with it on
 * Dispatchers.Default inside AppkitWidgetHandler.runInBackground; when false, returns at once.
 */
package app.main

import app.widgets.AddWidgetsToHome
import app.widgets.AppkitWidgetHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.State as n0_2

internal suspend fun renderStateCoroutine(state: n0_2<Boolean>) {
    if (state.value) {
        AppkitWidgetHandler.runInBackground {
            val features = FeatureRegistry.featureSet.value
            withContext(Dispatchers.Default) {
                AddWidgetsToHome(features)()
            }
        }
    }
}
