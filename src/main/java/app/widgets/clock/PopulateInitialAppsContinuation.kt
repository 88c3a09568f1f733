package app.widgets.clock

import app.kit.PackageLists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecentAppsWidgetViewModel.populateInitialApps() {
    val appsList = appRepository.getApps(null)

    // Filter apps whose packages are in the productivity list
    val productivityAppInfos = appsList.filter { app ->
        PackageLists.productivityApps.contains(app.packageName)
    }

    // Take up to 5 apps
    val selected = productivityAppInfos.take(5)

    // If there are no productivity apps found, do nothing
    if (selected.isEmpty()) return


    // Save only the apps we found as initial apps
    for (appInfo in selected) {
        val packageName = appInfo.packageName
        val activityName = appInfo.activityName
        val storage = usageRepository.storage
        withContext(Dispatchers.IO) {
            storage.addRecentApp(packageName, activityName)
        }
        val frequentPackageName = appInfo.packageName
        val frequentActivityName = appInfo.activityName
        val frequentStorage = usageRepository.storage
        withContext(Dispatchers.IO) {
            frequentStorage.addFrequentApp(frequentPackageName, frequentActivityName)
        }
    }
}
