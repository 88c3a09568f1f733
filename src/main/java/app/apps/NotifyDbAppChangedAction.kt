/*
 * Writes changed apps to the home screen table and refreshes their custom badges in two coroutines
 * on the given scope; each catches, reports and logs its own exception, so one failing does not
 * stop the other.
 */
package app.apps

import app.longpress.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

class NotifyDbAppChangedAction(
    private val scope: CoroutineScope,
    private val action: Int,
    private val repository: HotseatManager,
    private val apps: List<InstalledApp>

)  {
    suspend operator fun invoke(): Job {
        scope.launch {
            try {
                // 0 skips the write, 1 updates only the first app, and any other value saves the
                // whole list.
                when (action) {
                    0 -> {}
                    1 -> {
                        // With an empty list, first() throws, and the catch reports it.
                        repository.database.homeScreenAppDao().update(apps.first())
                    }
                    else -> {
                        repository.database.homeScreenAppDao().saveAll(apps)
                    }
                }
            } catch (e: Exception) {
                ErrorReporter.reportException("Error Notify DB app changed: installed apps", e)
                Logger.logger.error(e.stackTraceToString())
            }
        }

        // Only this badge job is returned, so joining it does not wait for the table write.
        return scope.launch {
            try {
                for (app in apps) {
                    repository.database.customNotificationBadgeDao()
                        .updateCustomBadges(app.packageName, app.activityName)
                }
            } catch (e: Exception) {
                ErrorReporter.reportException("Error Notify DB app changed: custom badges", e)
                Logger.logger.error(e.stackTraceToString())
            }
        }
    }
}
