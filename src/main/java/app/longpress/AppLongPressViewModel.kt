package app.longpress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.apps.HomeItem
import app.apps.HomescreenApp
import app.apps.HotseatManager
import app.apps.InstalledApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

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
     * Puts [item]'s app on home page 1 in the first free cell, filling rows of [columns] (a cell is
     * unique across pages); an item with no app adds nothing. It runs on IO in the view model's
     * scope, so a menu that closes meanwhile does not cancel it.
     */
    suspend fun addShortcut(item: HomeItem, cellSize: Int, columns: Int) = viewModelScope.launch(Dispatchers.IO) {
        val app = resolveAppInfo(item) ?: return@launch
        val taken = repository.database.installedAppDao().observeApps().first().map { it.row to it.column }.toSet()
        val free = generateSequence(0) { it + 1 }.map { it / columns to it % columns }.first { it !in taken }
        repository.addHomeScreenApp(HomescreenApp(0, app.appId, 1, free.first, free.second, app))
    }.join()
}
