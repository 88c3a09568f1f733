/*
 * Runs the start-up sync against Robolectric's package manager. install registers a package whose
 * single Main activity answers the launcher intent, plus any extra filters given. Two apps are
 * installed that way, and HotseatManager is built over an in-memory AppsDatabase.
 * InitAppsRepositoryLambda must then store both apps with their labels. It must also fill the dock
 * with the mail app in column 0 and this app's own package in column 1. Running it a second time
 * must leave the dock at two entries.
 */
package app.apps

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.drawer.AppDiscoveryRepository
import app.hotseat.HotseatDataSource
import app.prefs.AppRepository
import app.prefs.TinyDbStorage
import di.InjectedApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.drasator.appscenter.AppsDatabase
import widgets.WidgetManager

/** The start-up sync copies PackageManager's launchable apps into installed_apps and fills the dock once. */
@RunWith(RobolectricTestRunner::class)
class InstalledAppsSyncTest {
    private val app = ApplicationProvider.getApplicationContext<InjectedApplication>()

    private fun install(pkg: String, label: String, vararg filters: IntentFilter) {
        // The activity is named pkg + ".Main" and shares the package's ApplicationInfo and label.
        val activity = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = label }
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        activity.applicationInfo = info
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg; versionName = "1.0"; applicationInfo = info
        })
        shadowOf(app.packageManager).addOrUpdateActivity(activity)
        val launcher = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        // Every activity gets the MAIN/LAUNCHER filter, so both apps count as launchable; extra
        // filters, such as Mail's mailto SENDTO one, are added alongside it.
        for (filter in listOf(launcher) + filters) {
            shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName(pkg, activity.name), filter)
        }
    }

    @Test
    fun syncStoresInstalledAppsAndPutsTheDefaultMailAppInTheDock() = runBlocking(Dispatchers.IO) {
        install("com.example.mail", "Mail", IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        install("com.example.notes", "Notes")
        val db = Room.inMemoryDatabaseBuilder(app, AppsDatabase::class.java).build()
        val discovery = AppDiscoveryRepository(app)
        val source = HotseatDataSource(app, discovery)
        val manager = HotseatManager(app, db, AppRepository(TinyDbStorage(app, source)), WidgetManager(), source, discovery)

        coroutineScope { InitAppsRepositoryLambda(this, manager, true) }   // waits for the dock's launched insert

        val installed = db.homeScreenAppDao().getAppMap().values.associate { it.packageName to it.appName }
        assertEquals("Mail", installed["com.example.mail"])
        assertEquals("Notes", installed["com.example.notes"])
        // default slots: email first, then messages (the messenger's own SENDTO smsto activity)
        val dock = db.hotseatAppDao().observeApps().first()
        assertEquals(listOf(0 to "com.example.mail", 1 to app.packageName), dock.map { it.columnIndex to it.installedApp.packageName })

        coroutineScope { InitAppsRepositoryLambda(this, manager, true) }   // a second sync keeps the dock as it is
        // Still two entries after the repeat run, so the second sync added no dock rows.
        assertEquals(2, db.hotseatAppDao().getHotseatSize())
        db.close()
    }
}
