package app.widgets.clock

import androidx.lifecycle.ViewModel
import app.apps.HotseatManager
import app.drawer.AppDiscoveryRepository
import app.prefs.AppRepository

/** View model of the recent apps widget; holds the repositories its loaders read. */
class RecentAppsWidgetViewModel(
    val hotseatManager: HotseatManager,
    val usageRepository: AppRepository,
    val appRepository: AppDiscoveryRepository
) : ViewModel()
