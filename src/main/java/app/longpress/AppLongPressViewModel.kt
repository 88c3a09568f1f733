package app.longpress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.apps.HomeItem
import app.apps.HomescreenApp
import app.apps.HotseatManager
import app.apps.InstalledApp

class AppLongPressViewModel(val repository: HotseatManager) : ViewModel() {

    /**
     * Both states start unselected with no item.
     */
    val pendingAppState: MutableState<Pair<Boolean, HomeItem?>> = mutableStateOf(Pair(
        first = false,
        second = null,
    ))

    val pendingHomeItemState: MutableState<Pair<Boolean, HomeItem?>> = mutableStateOf(Pair(
        first = false,
        second = null,
    ))

    /**
     * An InstalledApp updates pendingAppState, every other HomeItem updates pendingHomeItemState;
     * the other state keeps its previous value.
     */
    fun setAppSelected(selected: Boolean, app: HomeItem) {
        if (app is InstalledApp) {
            pendingAppState.value = Pair(selected, app)
        } else {
            pendingHomeItemState.value = Pair(selected, app)
        }
    }

    /** The item the add-shortcut dialog is open for. */
    var shortcutItem: HomeItem? = null

    fun setAppData(item: HomeItem) {
        shortcutItem = item
    }

    /**
     * Puts [item]'s app on home page 1 in the cell after the apps already placed, filling rows of
     * [columns]; an item with no app adds nothing.
     */
    suspend fun addShortcut(item: HomeItem, cellSize: Int, columns: Int) {
        val app = resolveAppInfo(item) ?: return
        val count = repository.getHomeScreenAppsCount()
        repository.addHomeScreenApp(HomescreenApp(0, app.appId, 1, count / columns, count % columns, app))
    }
}
