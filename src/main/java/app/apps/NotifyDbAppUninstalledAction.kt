/*
 * Launches two coroutines on the given scope for an uninstalled package: one calls setLabel on its
 * home screen row, the other removes its notification badges, and each reports its own exception.
 */
package app.apps

import app.longpress.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotifyDbAppUninstalledAction(
    private val scope: CoroutineScope,
    private val repository: HotseatManager,
    private val packageName: String
)  {
    suspend operator fun invoke(): Job {
        scope.launch {
            try {
                repository.database.homeScreenAppDao().setLabel(packageName)
            } catch (e: Exception) {
                ErrorReporter.reportException("Error notify DB app uninstalled", e)
            }
        }

        // Only the badge removal job is returned to the caller.
        return scope.launch {
            try {
                repository.database.notificationBadgeDao().removeBadges(packageName)
            } catch (e: Exception) {
                ErrorReporter.reportException("Error notify DB app uninstalled: custom badges", e)

            }
        }
    }
}
