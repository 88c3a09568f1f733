/*
 * Checks on Robolectric, with an in-memory AppsDatabase, that each DAO reads back the app it was
 * given. A fresh database returns null from maxPage and observeAppIds. The app saved through
 * homeScreenAppDao can be found by package and observed. Grid and dock entries that reference the
 * app return it embedded. One test does the writes in this order, because the grid and dock rows
 * name the app saved first.
 */
package app.apps

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.drasator.appscenter.AppsDatabase

/** The launcher's database opens from its hand-written Room implementation and round-trips rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsDatabaseTest {
    /**
     * allowMainThreadQueries lets the DAOs run inside runBlocking on the test thread. Each test
     * instance gets its own database, which close shuts afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), AppsDatabase::class.java
    ).allowMainThreadQueries().build()

    private val mail = InstalledApp("mail-1", "Mail", "com.example.mail", "com.example.mail.Main", 0x336699, "2.1", true)

    @After
    fun close() = db.close()

    @Test
    fun installedAppsHomeGridAndWidgetsRoundTrip() = runBlocking {
        assertNull(db.solbeLiaDao().maxPage().first())
        assertNull(db.installedAppDao().observeAppIds().first())

        db.homeScreenAppDao().saveAll(listOf(mail))
        assertEquals(mail, db.homeScreenAppDao().getAppByPackage("com.example.mail"))
        assertEquals(listOf(mail), db.homeScreenAppDao().observeApps().first())

        // The entry is placed on page 2, row 1, column 3, as the asserts below read back; after
        // it, observeAppIds returns the 2 that was stored as the page index.
        db.installedAppDao().insertApp(HomescreenApp(0, mail.appId, 2, 1, 3, mail))
        assertEquals(2, db.installedAppDao().observeAppIds().first())
        val placed = db.installedAppDao().observeApps().first().single()
        assertEquals(listOf(2, 1, 3), listOf(placed.pageIndex, placed.row, placed.column))
        assertEquals(mail, placed.installedApp)

        db.hotseatAppDao().addApp(HotseatApp(0, mail.appId, 0, mail))
        assertEquals(1, db.hotseatAppDao().getHotseatSize())
        assertEquals(mail, db.hotseatAppDao().observeApps().first().single().installedApp)
    }
}
