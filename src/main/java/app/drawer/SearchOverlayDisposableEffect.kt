/*
 * Search overlay effect body: it signals callback(true), logs an opened impression, starts a
 * result fetch and returns a DisposableEffectHandler over onDismiss.
 */
package app.drawer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import app.analytics.AppKitEventLogger as AnalyticsLogger
import kotlinx.coroutines.launch

internal class SearchOverlayDisposableEffect(
    private val viewModel: InstalledAppsViewModel,
    private val onDismiss: () -> Unit,
    private val callback: (Boolean) -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        callback(true)
        AnalyticsLogger.logImpression("appkit_app_drawer_search_overlay_opened")
        // Because it runs in viewModelScope, disposing this effect does not cancel the fetch; the
        // fetch ends with the view model.
        viewModel.viewModelScope.launch(
            block = { FetchResultsCoroutine(viewModel, null)() }
        )
        return DisposableEffectHandler(onDismiss, 0)
    }
}
