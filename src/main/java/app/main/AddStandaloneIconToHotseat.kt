/*
 * Adds the app's own main activity to the hotseat once per version string, working on the IO
 * dispatcher. It reads the stored hotseat key from the activity's dataStore and returns early if
 * that value already holds the version. Otherwise it waits, launches an AddAppToHotseatJob in the
 * AllAppsViewModel's scope, and stores the version under the same key.
 */
package app.main

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.apps.AddAppToHotseatJob
import app.apps.AllAppsViewModel
import com.pelnevan.sms.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

class AddStandaloneIconToHotseat(
    private val activity: MainActivity,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val version = "1.01.08"
            Logger2.debug("Checking if we need to add hotseat icon")
            val addedVersion = this@AddStandaloneIconToHotseat.activity.dataStore.observeKey(HotseatPreferenceKeys.hotseatIconAddedKey)
            // Only the flow's first value is read. A null value counts as no match, and because
            // contains is used, a stored string that merely includes the version also matches.
            val match = addedVersion.first()?.let { it.contains(version, ignoreCase = false) } ?: false
            if (match) {
                Logger2.debug("Already added, not going to add again")
                return@withContext
            }
            Logger2.debug("Icon has not been added for v$version, adding now!")
            // This delay is a suspension point, so cancelling the caller here stops the add and
            // leaves the key unwritten.
            delay(5000L)
            val appsViewModel = ViewModelProvider(this@AddStandaloneIconToHotseat.activity).get(AllAppsViewModel::class)
            val hotseatAddJobState = MutableStateFlow<AllAppsViewModel.UiState<Unit>>(AllAppsViewModel.UiState.LoadingState)
            val packageName = this@AddStandaloneIconToHotseat.activity.packageName
            // canonicalName is null for local or anonymous classes, so the job is launched only
            // when a name exists.
            val activityName: String? = MainActivity::class.java.canonicalName
            if (activityName != null) {
                appsViewModel.viewModelScope.launch(
                    block =
                        AddAppToHotseatJob(
                            appsViewModel = appsViewModel,
                            targetPackageName = packageName,
                            targetActivityName = activityName,
                            hotseatEventState = hotseatAddJobState,
                        ),
                )
            }
            // launch returns at once, so this runs without waiting for the job, and later calls
            // return early.
            this@AddStandaloneIconToHotseat.activity.dataStore.setString(HotseatPreferenceKeys.hotseatIconAddedKey, version)
            Logger2.debug("Hotseat icon setup for owner app complete")
        }
    }
}
