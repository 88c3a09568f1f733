/*
 * Upserts the held home-screen apps in one call through the view model's repository DAO, reporting
 * any exception to ErrorReporter instead of rethrowing it.
 */
package app.home3

import app.apps.HomescreenApp
import app.longpress.ErrorReporter
import kotlinx.coroutines.CoroutineScope

internal class UpsertHomeAppsContinuation(private val viewModel : HomeScreenViewModel, private val apps : ArrayList<HomescreenApp>) {
    suspend fun upsertHomeScreenApps(scope : CoroutineScope) {
        try {
            viewModel.repository.database.homeScreenAppDao().upsert(apps as List<HomescreenApp>)
        } catch (exception: Exception) {
            ErrorReporter.reportException("Error upserting home screen apps", exception)
        }
    }
}
