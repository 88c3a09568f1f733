/*
 * Holds the home screen's state. At creation it loads the saved enabled flag from preferences,
 * registers itself with HomeScreenToggleHandler, and starts the apps repository only when that
 * flag is on. Enable and disable update the shared flag first and then persist it. Navigation
 * requests go out as one-shot events on a shared flow. The app state is derived from two database
 * counts.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apps.HotseatManager
import app.home2.HomeOverlayState
import app.prefs.AppRepository
import app.ui.ActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rotary.HomeScreenActionCallback
import app.dorrinex.HomeScreenToggleHandler
import logging.Logger2

class HomeMainViewModel(
    private val repository: HotseatManager,
    private val tinyDbRepository: AppRepository // tinyDB
) : ViewModel() {


    /**
     * There is no replay and no buffer. Emit suspends until every current collector takes the
     * event, and an event emitted while nothing collects is lost.
     */
    internal val navigationEventsFlow = MutableSharedFlow<HomeEvent>()
    val navigationEvents: SharedFlow<HomeEvent> = navigationEventsFlow.asSharedFlow()


    val isBusy = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)

    val homeScreenEnabled = MutableStateFlow(true)

    // Read by HomeScreen: the overlay shown, the last pager command, and whether a dialog or a
    // panel is open over the home page (the page is dimmed then).
    val overlayState = MutableStateFlow(HomeOverlayState(0))
    val pagerCommands = MutableStateFlow<HomeScreen.NavState?>(null)
    val dialogOpen = MutableStateFlow(false)
    val panelOpen = MutableStateFlow(false)
    val isSetupDone = MutableStateFlow(false)

    /**
     * A null count is treated as 0. For example, 3 apps and 0 hotseat entries give EmptyActionA,
     * and 3 and 2 give EmptyActionC. EmptyActionB only shows before the first combined value. The
     * counts are observed only while someone collects.
     */
    val appsUiState: StateFlow<Action> = combine(
        repository.database.homeScreenAppDao().observeCount(),
        repository.database.hotseatAppDao().observeCount()
    ) { appCount, widgetCount ->
        if ((appCount ?: 0) > 0 && (widgetCount ?: 0) > 0) Action.EmptyActionC else Action.EmptyActionA
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = Action.EmptyActionB
    )


    init {
        viewModelScope.launch(Dispatchers.IO) {
            initHomeScreenToggle()
            // This runs after initHomeScreenToggle has loaded the saved flag, which defaults to
            // true when the key is absent. Without a stored flag, the repository init still runs
            // here with false.
            if (homeScreenEnabled.value) {
                repository.scope.launch { app.apps.InitAppsRepositoryLambda(this, repository, false) }
            }
        }
    }


    private suspend fun initHomeScreenToggle() {
        homeScreenEnabled.value = withContext(Dispatchers.IO) {
            getSavedHomeScreenEnabledState()
        }
        // isSetupDone is only set once the saved flag is in place. The handler's isReady is set
        // last, after all its callbacks and the flow have been assigned.
        isSetupDone.value = true

        Logger2.log("HomeScreenToggleHandler: setupCalls() called")
        HomeScreenToggleHandler.actionCallback = HomeScreenActionCallback(this, 4)
        HomeScreenToggleHandler.multiSupplier = MultiSupplier(this, 0)
        HomeScreenToggleHandler.actionDispatcher = ActionDispatcher(this, 1)
        // The handler gets this same MutableStateFlow instance, so changes made by enable and
        // disable are visible to it at once.
        HomeScreenToggleHandler.enabledFlow = homeScreenEnabled
        HomeScreenToggleHandler.isReady.value = true
    }

    private suspend fun getSavedHomeScreenEnabledState(): Boolean =
        tinyDbRepository.tinyDb.preferences.getBoolean("home_screen_enabled", true)

    fun disableHomeScreen() {
        viewModelScope.launch {
            // The flag is set before the write, so observers react without waiting for storage.
            // apply() writes asynchronously.
            homeScreenEnabled.value = false
            withContext(Dispatchers.IO) {
                val editor = tinyDbRepository.tinyDb.preferences.edit()
                editor.putBoolean("home_screen_enabled", false)
                editor.apply()
            }
        }
    }

    fun enableHomeScreen() {
        viewModelScope.launch {
            // Both child coroutines run concurrently. The repository init with true does not wait
            // for the preference write to finish.
            launch {
                homeScreenEnabled.value = true
                withContext(Dispatchers.IO) {
                    val editor = tinyDbRepository.tinyDb.preferences.edit()
                    editor.putBoolean("home_screen_enabled", true)
                    editor.apply()
                }
            }
            launch {
                repository.scope.launch { app.apps.InitAppsRepositoryLambda(this, repository, true) }
            }
        }
    }

    fun navigateToHome(enableRightSwipeAnimation: Boolean) {
        viewModelScope.launch {
            navigationEventsFlow.emit(HomeEvent.NavigateToHome(enableRightSwipeAnimation))
        }
    }

    fun navigateToRightSwipe() {
        viewModelScope.launch {
            navigationEventsFlow.emit(HomeEvent.NavigateToRightSwipe)
        }
    }

}
