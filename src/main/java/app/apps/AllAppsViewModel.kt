/*
 * Runs two background actions over AppsRepository: adding an installed app to the hotseat and
 * saving a custom notification badge count. Both launch on viewModelScope and do their database
 * work on Dispatchers.IO. addAppToHotseat returns a StateFlow at once, which starts as
 * LoadingState and is set once to Error or SuccessState when its checks finish.
 */
package app.apps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllAppsViewModel(private val repository: AppsRepository) : ViewModel() {

    /**
     * The checks run in order (stored hotseat size, installed app lookup, duplicate appId), and
     * each one that fails or short-circuits sets the state and returns before the insert.
     */
    fun addAppToHotseat(packageName: String, activityName: String): StateFlow<UiState<Unit>> {
        val state = MutableStateFlow<UiState<Unit>>(UiState.LoadingState)
        viewModelScope.launch {
            // The caller gets the flow before this block runs, so the first value it sees is
            // LoadingState.
            withContext(Dispatchers.IO) {
                val repo = repository
                // With no hotseat apps stored, nothing is inserted and the state becomes
                // Error.
                if (repo.database.hotseatAppDao().getHotseatSize() <= 0) {
                    state.value = UiState.Error(Exception("No hotseat apps are stored"))
                    return@withContext
                }
                val installedApp = repo.getInstalledApp(packageName, activityName)
                if (installedApp == null) {
                    state.value = UiState.Error(Exception("No such app is installed"))
                    return@withContext
                }
                // An app already in the dock (the default messages slot may hold it) is not added twice.
                if (repo.database.hotseatAppDao().observeApps().first().any { it.installedApp.appId == installedApp.appId }) {
                    state.value = UiState.SuccessState()
                    return@withContext
                }
                // New hotseat entries always go to column 1
                val hotseatApp = HotseatApp(0, installedApp.appId, 1, installedApp)
                repo.database.hotseatAppDao().addApp(hotseatApp)
                state.value = UiState.SuccessState()
            }
        }
        return state
    }

    /**
     * Nothing reports whether the badge was written; the caller gets no state back.
     */
    fun addNotificationBadgeToSpecifcApp(packageName: String, activityName: String, count: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val badge = CustomNotificationBadge(packageName, activityName, count)
                repository.updateOrInsertCustomNotifBadge(badge)
            }
        }
    }

    /**
     * SuccessState is a plain class, so each success is a new instance that is not equal to an
     * earlier one.
     */
    sealed class UiState<out T> {

        object LoadingState : UiState<Unit>()

        class SuccessState : UiState<Unit>()

        data class Error(val exception: Exception) : UiState<Unit>()
    }
}
