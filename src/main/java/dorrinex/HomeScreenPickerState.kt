/*
 * Shared singleton holding the picker's selection, skip and setup-pending flags, and its optional
 * info. HomeScreenPickerViewModel writes the selection and skip flags here, so other readers see
 * them.
 */
package dorrinex

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object HomeScreenPickerState {
    val defaultSelection = HomeScreenSelection.RECOMMENDED_SCREEN
    val selectionState = MutableStateFlow(defaultSelection)
    val skipPickerState = mutableStateOf(false)

    val setupPendingState = mutableStateOf(true)
    /**
     * Stays null until a HomeScreenPickerInfo is assigned, so readers of infoFlow must handle
     * null.
     */
    val infoState = MutableStateFlow<HomeScreenPickerInfo?>(null)
    val infoFlow: StateFlow<HomeScreenPickerInfo?> = infoState

    val populationCalibratedState = mutableStateOf(false)
}
