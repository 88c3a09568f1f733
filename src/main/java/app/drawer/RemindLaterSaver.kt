/*
 * Records the current time as the moment the drawer default nag was dismissed, in the repository's
 * shared preferences.
 */
package app.drawer

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

class RemindLaterSaver(
    private val viewModel: InstalledAppsViewModel
) {
    suspend operator fun invoke(zero: CoroutineScope) {
        val currentTimeMillis = System.currentTimeMillis()
        val editor: SharedPreferences.Editor = viewModel.tinyDbRepository.tinyDb.preferences.edit()
        editor.putLong("app_drawer_default_nag_last_time_dismissed", currentTimeMillis)
        // apply queues the disk write, so this call returns without waiting for it.
        editor.apply()
    }
}
