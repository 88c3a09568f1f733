package ui.walkthrough

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.PreferencesDataStore
import walkthrough.state.WalkthroughState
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
            isEnabled = false
        )
    )

    /**
     * Built only from the data store flag. Collection stops 2 ms after the last subscriber leaves,
     * and readers see isEnabled = false until the first flag arrives.
     */
    val state: StateFlow<WalkthroughState> = mutableState
        .combine(
            dataStore.walkthroughEnabled
        ) { _, enabled ->
            WalkthroughState(isEnabled = enabled)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2),
            initialValue = WalkthroughState(isEnabled = false)
        )

}
