package app.home3

import app.apps.HomescreenApp
import app.apps.HotseatManager
import app.apps.GridCell
import app.apps.InstalledApp
import app.drawer.AppDiscoveryRepository
import app.kit.PackageLists
import app.widgets.HomeWidget
import app.prefs.AppRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.widgets.WidgetsRepository
import logging.Logger2

class HomeScreenViewModel(
    val repository: HotseatManager,
    val appDiscoveryRepository: AppDiscoveryRepository,
    val widgetsRepository: WidgetsRepository,
    val tinyDbRepository: AppRepository
 ) : ViewModel() {


    /**
     * The grid and widget jobs write the mutable flows; collectors see the read-only views.
     */
    private val _installedApps = MutableStateFlow<List<HomescreenApp>>(emptyList())
     val installedApps: StateFlow<List<HomescreenApp>> = _installedApps

     internal val mutableWidgets = MutableStateFlow<List<GridCell>>(emptyList())
     val widgets: StateFlow<List<GridCell>> = mutableWidgets

     /** The grid cells by pager page: apps[page] holds that page's apps and widgets. */
     val apps: StateFlow<List<List<GridCell>>> = widgets.map { cells ->
         val byPage = cells.groupBy { (it as? HomescreenApp)?.pageIndex ?: (it as? HomeWidget)?.pageIndex ?: 0 }
         List((byPage.keys.maxOrNull() ?: -1) + 1) { byPage[it].orEmpty() }
     }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

     internal val mutableAppEntries = MutableStateFlow<List<HomeWidget>>(emptyList())
     val appEntries: StateFlow<List<HomeWidget>> = mutableAppEntries

     /** The free (row, column) slots the walkthrough computed from the calibrated grid. */
     val widgetSlots = MutableStateFlow<List<Pair<Int, Int>>>(emptyList())

     fun addWidgets(slots: List<Pair<Int, Int>>) {
         widgetSlots.value = widgetSlots.value + slots
     }

     init {
         // Both jobs run on IO in viewModelScope and are cancelled when this ViewModel is cleared.
         viewModelScope.launch(Dispatchers.IO) { initWidgetActions(viewModel = this@HomeScreenViewModel) }
         viewModelScope.launch(Dispatchers.IO) { getHomeScreenGridItems(viewModel = this@HomeScreenViewModel) }
     }

     /**
      * Returns at most limit apps whose package is in a category list, in repository order; zero
      * skips the query, and any failure other than cancellation is logged and yields an empty list.
      */
     internal suspend fun loadVisibleApps(limit: Int): List<InstalledApp> {
         if (limit == 0) {
             return emptyList()
         }
         try {
             return arrayListOf<InstalledApp>().apply {
                 addAll(
                     appDiscoveryRepository.getApps(appFilter = null)
                         .filter {
                             // The combined category list is rebuilt for each app checked.
                             it.packageName in (PackageLists.streamingApps +
                                     PackageLists.musicApps +
                                     PackageLists.learningApps +
                                     PackageLists.bankingApps +
                                     PackageLists.shoppingApps +
                                     PackageLists.foodApps +
                                     PackageLists.socialApps)
                         }
                         .take(limit)
                 )
             }
         } catch (e: CancellationException) {
             throw e
         } catch (e: Exception) {
             Logger2.e(e)
         }
         return emptyList()
     }
}
