/*
 * Checks HotseatMigration(2, 3) against a hand-built older schema. oldDatabase opens an unnamed
 * database at version 1 whose onCreate makes three tables: installed_apps keyed by package and
 * activity, and the dock and home-grid tables with their app columns flattened under prefixes. It
 * also stores one installed app. The first test migrates one dock row and one grid row of that app
 * and expects both kept, plus two new empty badge tables. The second adds a dock row for an app
 * missing from installed_apps and expects the migration to throw SQLiteConstraintException.
 */
package app.apps

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The upgrade that rebuilds the dock and home grid tables keeps their rows and checks their keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotseatMigrationTest {
    private fun oldDatabase(): SupportSQLiteDatabase {
        // With name(null) the helper opens an in-memory database, so every call starts from a new,
        // empty one.
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE `installed_apps` (`packageName` TEXT NOT NULL, `activityName` TEXT NOT NULL, PRIMARY KEY(`packageName`, `activityName`))")
                    db.execSQL("CREATE TABLE `hotseat_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT NOT NULL, `activity_id` TEXT NOT NULL, `columnIndex` INTEGER NOT NULL, `hotseat_appName` TEXT NOT NULL, `hotseat_packageName` TEXT NOT NULL, `hotseat_activityName` TEXT NOT NULL, `hotseat_icon` BLOB, `hotseat_wasOriginallyAdaptive` INTEGER NOT NULL)")
                    db.execSQL("CREATE TABLE `home_screen_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` TEXT NOT NULL, `activity_id` TEXT NOT NULL, `pageIndex` INTEGER NOT NULL, `row` INTEGER NOT NULL, `column` INTEGER NOT NULL, `home_screen_appName` TEXT NOT NULL, `home_screen_packageName` TEXT NOT NULL, `home_screen_activityName` TEXT NOT NULL, `home_screen_icon` BLOB, `home_screen_wasOriginallyAdaptive` INTEGER NOT NULL)")
                    db.execSQL("INSERT INTO `installed_apps` VALUES ('com.example.mail', 'com.example.mail.Main')")
                }

                // Left empty because the helper is only ever opened at version 1; the migration
                // under test is invoked directly on the returned database instead.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    /**
     * Reads the first column of the first row, which suits the single-value COUNT(*) queries used
     * here.
     */
    private fun count(db: SupportSQLiteDatabase, sql: String): Int =
        db.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun rowsOfInstalledAppsSurviveTheRebuildAndTheBadgeTablesAppear() {
        val db = oldDatabase()
        // Dock row id 7 in column 2 points at com.example.mail and com.example.mail.Main, the pair
        // stored in installed_apps, so its key check can pass.
        db.execSQL("INSERT INTO `hotseat_apps` VALUES (7, 'com.example.mail', 'com.example.mail.Main', 2, 'Mail', 'com.example.mail', 'com.example.mail.Main', NULL, 0)")
        db.execSQL("INSERT INTO `home_screen_apps` VALUES (3, 'com.example.mail', 'com.example.mail.Main', 1, 0, 4, 'Mail', 'com.example.mail', 'com.example.mail.Main', NULL, 1)")

        HotseatMigration(2, 3).migrate(db)

        assertEquals(1, count(db, "SELECT COUNT(*) FROM hotseat_apps WHERE id = 7 AND columnIndex = 2"))
        assertEquals(1, count(db, "SELECT COUNT(*) FROM home_screen_apps WHERE id = 3 AND `column` = 4"))
        assertEquals(0, count(db, "SELECT COUNT(*) FROM notification_badges"))
        assertEquals(0, count(db, "SELECT COUNT(*) FROM custom_notification_badges"))
    }

    @Test
    fun aDockEntryOfAnAppThatIsNotInstalledFailsTheForeignKeyCheck() {
        val db = oldDatabase()
        db.execSQL("INSERT INTO `hotseat_apps` VALUES (1, 'com.example.gone', 'com.example.gone.Main', 0, 'Gone', 'com.example.gone', 'com.example.gone.Main', NULL, 0)")

        // com.example.gone has no installed_apps row, so the rebuilt dock table's foreign key
        // check rejects it and the migration throws.
        assertThrows(SQLiteConstraintException::class.java) { HotseatMigration(2, 3).migrate(db) }
    }
}
