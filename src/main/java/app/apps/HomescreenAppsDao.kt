/*
 * Room data access for home screen apps: inserting, deleting, updating, observing and counting
 * rows, plus two default methods built from those calls.
 */
package app.apps

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import app.longpress.ErrorReporter

@Dao
interface HomescreenAppsDao {
    @Insert
    suspend fun insertApp(app: HomeScreenApp)

    @Delete
    suspend fun deleteApp(app: HomeScreenApp)

    @Delete
    fun deleteApps(app: ArrayList<HomeScreenApp>)

    @Query("SELECT * from homescreenapp")
    fun observeApps(): Flow<List<HomeScreenApp>>

    @Update
    suspend fun updateApp(app: HomeScreenApp)

    @Query("SELECT COUNT(id) FROM homescreenapp")
    fun countApps(): Int

    @Query("SELECT MAX(pageIndex) FROM home_screen_apps")
    fun observeAppIds() : Flow<Int?>

    /**
     * The delete runs first so the new app can take the old one's row and column under the unique
     * index.
     */
    suspend fun replaceApp(old: HomeScreenApp, newApp: HomeScreenApp) {
        deleteApp(old)
        insertApp(newApp)
    }

    /**
     * A null list returns without changes; an exception stops the loop and is reported, and
     * earlier updates stay saved.
     */
    suspend fun updateApps(apps: ArrayList<HomeScreenApp>?) {
        try {
            apps ?: return
            for (app in apps) {
                updateApp(app)
            }
        } catch (e: Exception) {
            ErrorReporter.reportException("Error in updateApps, generic exception", e)
        }
    }
}
