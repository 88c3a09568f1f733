/*
 * Reads the stored previous app version, then the installed version code from the package manager,
 * and logs both. It then writes the installed version into both the previous-version and
 * current-version slots of the same storage. Every storage access runs on the IO dispatcher, so
 * invoke must be called from a coroutine.
 */
package app.home

import app.prefs.CurrentAppVersionSaver
import app.prefs.PreviousAppVersionLoader
import app.prefs.PreviousAppVersionSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckAppVersionLambda(private val homeScreen: HomeScreen) {

    suspend operator fun invoke() {
        val storage = homeScreen.tinyDbStorage
        // The loaded value is cast to Number and widened, so a stored Int or Long both become a
        // Long here.
        val previousAppVersion = (withContext(Dispatchers.IO) {
            PreviousAppVersionLoader(storage).load()
        } as Number).toLong()
        val currentAppVersion = homeScreen.packageManager.getPackageInfo(
            homeScreen.packageName,
            0
        ).longVersionCode
        timber.log.Timber.d(
            "HomeScreen checking app version. Previous version: " + previousAppVersion + ", Current version: " + currentAppVersion
        )
        val storage2 = homeScreen.tinyDbStorage
        withContext(Dispatchers.IO) {
            PreviousAppVersionSaver(storage2, currentAppVersion).run()
        }
        withContext(Dispatchers.IO) {
            CurrentAppVersionSaver(storage2, currentAppVersion).run()
        }
    }
}
