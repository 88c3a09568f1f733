package app.dorrinex

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.functions.ZeroArgFunction
import app.home.HomeScreenPickerState
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger2
import toggle.HomeScreenNotReadyException

/**
 * Requests to show the home screen toggle and to open the home screen picker.
 */
object HomeScreenToggleHandler {
    val pickerState = mutableStateOf<HomeScreenPickerState?>(null)
    val shouldShow = mutableStateOf(false)
    val isShowing = mutableStateOf(false)

    // Hooks HomeMainViewModel sets once the saved state is loaded; isReady turns true last.
    var actionCallback: (() -> Unit)? = null
    var multiSupplier: (() -> Any?)? = null
    var actionDispatcher: ZeroArgFunction<*>? = null
    var enabledFlow: MutableStateFlow<Boolean>? = null
    val isReady = MutableStateFlow(false)

    // The same hooks under the names the disable dialog's continuation uses: turn on, turn off,
    // read the state; homeScreenEnabled is HomeMainViewModel's state.
    val enableCall get() = actionCallback
    val disableCall get() = multiSupplier
    val refreshCall get() = actionDispatcher
    val homeScreenEnabled: MutableStateFlow<Boolean> get() = enabledFlow ?: throw HomeScreenNotReadyException()

    fun show(activity: Activity) {
        Logger2.log("HomeScreenToggleHandler show in ${activity.localClassName}")
        shouldShow.value = false
        isShowing.value = true
    }

    // Neither the toggle nor the picker screen is in this build, so requests draw nothing here.
    @Composable
    fun Content() {
    }
}
