/*
 * Mirrors the repository's hotseat app list into a read-only state flow and routes hotseat edits
 * to the repository. An IO coroutine started at construction copies each emitted list into the
 * mutable state, so apps starts empty until the first emission. Replacing one app is
 * fire-and-forget on the IO dispatcher, while add, delete and list replacement are suspend calls
 * handed to helper objects.
 */
package app.hotseat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apps.AppsRepository
import app.apps.HomescreenApp
import app.apps.HotseatApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HotseatViewModel(val repository: AppsRepository) : ViewModel() {
    val appsState = MutableStateFlow<List<HotseatApp>>(emptyList())
    val apps: StateFlow<List<HotseatApp>> = appsState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            repository.hotseatApps.collect { hotseatApps ->
                appsState.value = hotseatApps
            }
        }
    }

    fun replaceHotseatApp(deleteApp: HotseatApp, droppedApp: HotseatApp) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeAppAddDroppedApp(deleteApp, droppedApp)
        }
    }

    suspend fun addAppToHotseat(app: HotseatApp) = AddAppToHotseatCoroutine(this, app).addAppToHotseat()

    suspend fun deleteAppFromHomeScreen(item: HomescreenApp) = DeleteAppFromHomeScreenCoroutine(this, item).deleteAppFromHomeScreen()

    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not reach
     * the job.
     */
    suspend fun replaceHotseatAppList(apps: List<HotseatApp>) = HotseatListUpdateJob(this, ArrayList(apps)).run()
}
