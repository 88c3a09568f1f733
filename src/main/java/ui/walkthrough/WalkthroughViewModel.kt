package ui.walkthrough

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.PreferencesDataStore
import app.navigation2.WalkthroughState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class WalkthroughViewModel(
    dataStore: PreferencesDataStore,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        WalkthroughState(
            widgetGranted = false
        )
    )

    /**
     * Built only from the data store flag. Collection stops 2 ms after the last subscriber leaves,
     * and readers see widgetGranted = false until the first flag arrives.
     */
    val state: StateFlow<WalkthroughState> = mutableState
        .combine(
            dataStore.boolFlowById
        ) { _, enabled ->
            WalkthroughState(widgetGranted = enabled)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2),
            initialValue = WalkthroughState(widgetGranted = false)
        )

}
