package app.update

import android.app.Activity
import app.datastore.PreferencesDataStore
import logging.Logger2

/** Update check run on each resume of MainActivity. No update service is served here, so none is found. */
class AppUpdateChecker {
    suspend fun check(activity: Activity, dataStore: PreferencesDataStore) {
        Logger2.debug("AppUpdateChecker: no update source for ${activity.packageName}")
    }
}
