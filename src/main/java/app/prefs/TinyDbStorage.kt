/*
 * Owns the SharedPreferences file that the app.prefs jobs read and write, and gives suspend entry
 * points to some of them. getFrequentApps reads on the IO dispatcher. addRecentApp and
 * addFrequentApp run in the caller's context, and their jobs switch to IO for their own loads.
 * AppDetailsParser turns one stored frequent-app string back into an AppDetails.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.hotseat.HotseatDataSource
import di.InjectedApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persistence class for storing app data in shared preferences
 *
 */
class TinyDbStorage(
    application: InjectedApplication,
    @Suppress("UNUSED_PARAMETER")
    hotseatDataSource: HotseatDataSource
) {
    val prefs: SharedPreferences = application.getSharedPreferences(
        ".prefs", Context.MODE_PRIVATE
    )

    suspend fun getFrequentApps(): List<String> = withContext(Dispatchers.IO) {
        GetFrequentAppsJob(this@TinyDbStorage).run()
    }

    /** The same preferences under the name callers use. */
    val preferences: SharedPreferences get() = prefs

    suspend fun addRecentApp(packageName: String, activityName: String) {
        AddRecentAppJob(packageName, activityName, this).run()
    }

    suspend fun addFrequentApp(packageName: String, activityName: String) {
        AddFrequentAppJob(packageName, activityName, this).run()
    }

    object AppDetailsParser {
        fun parse(appString: String): AppDetails {
            // Needs four "::" fields: "pkg::Act::3::1700" gives count 3 and timestamp 1700. Fewer
            // fields or a non-numeric count or timestamp throw.
            val parts = appString.split("::")
            return AppDetails(
                packageName = parts[0],
                activityName = parts[1],
                count = parts[2].toInt(),
                timestamp = parts[3].toLong()
            )
        }
    }
}
