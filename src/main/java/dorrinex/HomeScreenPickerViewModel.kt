/*
 * Backs the home screen picker. On creation it sets the default selection, then starts three
 * background jobs. The first counts the home screen apps; if any exist, it stores the
 * setup-finished flag and marks the picker as skipped in HomeScreenPickerState. The other two
 * mirror two preference observers into populatingState and calibratedState.
 * finishHomeScreenPickerPopulationCalibration stores the calibration flag separately.
 */
package dorrinex

import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import app.analytics.AppKitEventLogger
import app.apps.HotseatApp
import app.apps.HomeScreenAppsCountLoader
import app.apps.HotseatManager
import app.prefs.AppRepository
import app.prefs.DorriNexSetupObserver
import app.prefs.HomeScreenCalibratedObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

class HomeScreenPickerViewModel(
    private val repository: HotseatManager,
    private val tinyDbRepository: AppRepository,
) : ViewModel() {
    val pickerAppsState = MutableStateFlow<List<HotseatApp>>(emptyList())
    val pickerApps = pickerAppsState.asStateFlow()

    /**
     * This is a local Compose copy of the selection; initSetHomeScreenSelection writes it and
     * HomeScreenPickerState.selectionState together, so the two agree.
     */
    val selectionState = mutableStateOf(HomeScreenPickerState.defaultSelection)

    init {
        // Created but never read.
        mutableStateOf(false)
    }

    /**
     * This is null until the setup observer emits its first value, so null means not yet known
     * rather than false.
     */
    val populatingState = MutableStateFlow<Boolean?>(null)
    val calibratedState = MutableStateFlow(false)

    /** Whether the home screen picker is shown; hidePicker turns it off. */
    val showPicker = MutableStateFlow(true)

    fun hidePicker() {
        showPicker.value = false
    }

    init {
        viewModelScope.launch(SupervisorJob()) {
            // This call is awaited before the jobs below start, but the launch inside it that
            // assigns the selection may still run after they begin.
            initSetHomeScreenSelection()

            viewModelScope.launch(Dispatchers.IO) {
                val count = withContext(Dispatchers.IO) {
                    HomeScreenAppsCountLoader(repository).load()
                }

                // A count of zero or less changes neither the preference nor the shared state, so
                // the picker stays pending. A count of 3 marks setup as finished and skips the
                // picker.
                if (count <= 0) {
                    Logger2.info("HomeScreenPickerViewModel apps count is 0, setting setup to false")
                    return@launch
                }
                Logger2.info("HomeScreenPickerViewModel apps count is $count, setting setup to true")
                tinyDbRepository.storage.prefs.edit().run {
                    putBoolean("home_picker_setup_finished", true)
                    apply()
                }

                Logger2.info("HomeScreenPickerAssistant skipSetup")
                // Both shared flags change together, so anything observing HomeScreenPickerState
                // skips the picker and stops waiting for setup.
                HomeScreenPickerState.skipPickerState.value = true
                HomeScreenPickerState.setupPendingState.value = false
                AppKitEventLogger.logSystem("appkit_home_screen_picker_skip_picker")

            }

            viewModelScope.launch(Dispatchers.IO) {
                DorriNexSetupObserver(tinyDbRepository.storage).observe().collect { value ->
                    withContext(Dispatchers.Main) {
                        populatingState.value = value
                    }
                }
            }

            viewModelScope.launch(Dispatchers.IO) {
                HomeScreenCalibratedObserver(tinyDbRepository.storage).observe().collect { value ->
                    withContext(Dispatchers.Main) {
                        calibratedState.value = value
                    }
                }
            }
        }
    }

    suspend fun initSetHomeScreenSelection() {
        // The async block only returns the shared default, so the selection always becomes
        // RECOMMENDED_SCREEN.
        val selection = viewModelScope.async(Dispatchers.IO) {
            val defaultSelection = HomeScreenPickerState.defaultSelection
            return@async defaultSelection
        }.await()

        // viewModelScope runs this on the main dispatcher, assigning the local and shared
        // selection in one step.
        viewModelScope.launch {
            selectionState.value = selection
            HomeScreenPickerState.selectionState.value = selection
        }
    }

    fun finishHomeScreenPickerPopulationCalibration() {
        viewModelScope.launch {
            // The core-ktx edit extension applies the change asynchronously unless commit is
            // requested.
            tinyDbRepository.storage.prefs.edit {
                putBoolean("home_picker_populate_homescreen_calibrated", true)
            }
        }
    }
}
