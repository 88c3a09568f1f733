package app.apps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/** Adds the target activity to the dock and passes each outcome on to hotseatEventState. */
class AddAppToHotseatJob(
    private val appsViewModel: AllAppsViewModel,
    private val targetPackageName: String,
    private val targetActivityName: String,
    private val hotseatEventState: MutableStateFlow<AllAppsViewModel.UiState<Unit>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appsViewModel.addAppToHotseat(targetPackageName, targetActivityName).collect { hotseatEventState.value = it }
    }
}
