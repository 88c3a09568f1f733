package app.home2

import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import di.InjectedApplication
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The window size the home grid was last calibrated for, the user's grid preference and the
 * calibrated grid (set by HomeScreen.updateDeviceProfile).
 */
class DeviceProfileManager(
    val invariantDeviceProfile: InvariantDeviceProfile,
    val context: InjectedApplication
) : ViewModel() {
    var width = 0
    var height = 0
    val userPref = MutableStateFlow(GridSize.GRID_4X6.layout)

    // Until the first calibration: the preferred grid, with no cell size known yet
    val calibratedState = MutableStateFlow(
        userPref.value.let {
            CalibrationState(GridInfo(0.dp, it.numRows, it.numCols), it.appIconSize, it.numRows, it.numCols, 0.dp, it.appIconSize)
        }
    )
}

/** The app-wide grid profile the DI hands every DeviceProfileManager; no caller reads a member. */
class InvariantDeviceProfile
