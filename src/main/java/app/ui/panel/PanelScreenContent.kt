/*
 * Composes the slide-down search panel from the shared panel activation state. That state drives
 * the isExpanded flag, a system-bar appearance effect and the state value passed to the panel. The
 * view model comes from Hilt through the shared creation callback.
 */
package app.ui.panel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import app.main.EventBus
import app.search.viewmodel.SearchViewModel
import tracking.EventSource
import app.ui.ContentComposable
import com.pelnevan.sms.MainActivity

@Composable
fun PanelScreenContent() {
    val activationState = EventBus.slidingPanelScreenStateReadOnly.collectAsState()
    // Keyed on the state value, so the derived flag is rebuilt each time the state changes.
    val isActive = remember(activationState.value) {
        derivedStateOf(IsActiveState(activationState))
    }

    // The cast throws if the panel is hosted outside MainActivity.
    val activity = LocalContext.current as MainActivity
    val hostView = LocalView.current
    // Keyed on the value, so each change disposes the old effect and applies the bar appearance
    // again.
    DisposableEffect(activationState.value, SystemBarsEffect(hostView, activationState))

    // Fails with "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" when no owner is present
    val viewModel = hiltViewModel<SearchViewModel, SearchViewModel.SearchViewModelFactory>(
        creationCallback = PanelAnimationProvider.instance
    )

    ContentComposable.SearchPanel(
        isExpanded = isActive.value,
        onHandledNavigation = ActivityFlagAction(activity),
        eventSource = EventSource.SLIDE_DOWN_PANEL,
        activationState = activationState.value,
        viewModel = viewModel
    )
}
