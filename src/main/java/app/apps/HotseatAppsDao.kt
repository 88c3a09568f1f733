/*
 * Declares the suspend and Flow operations on HotseatApp entries that implementations supply, plus
 * two default methods that build a replacement out of a removal followed by an add.
 */
package app.apps

import app.longpress.ErrorReporter
import kotlinx.coroutines.flow.Flow

interface HotseatAppsDao {
    fun observeApps(): Flow<List<HotseatApp>>

    fun observeCount(): Flow<Int?>

    suspend fun addApp(app: HotseatApp)

    suspend fun removeAppAt(index: Int)

    suspend fun replaceAllApps(apps: ArrayList<HotseatApp>?)

    suspend fun removeApp(app: HotseatApp)

    fun getHotseatSize(): Int

    suspend fun reorderApps(apps: ArrayList<HotseatApp>?)

    /**
     * Runs removeApp before addApp; if removeApp throws, addApp is skipped and the exception
     * reaches the caller, unlike transactionReplaceHotseatApp below, which catches it.
     */
    suspend fun removeAppAddDroppedApp(old: HotseatApp, new: HotseatApp) {
        removeApp(old)
        addApp(new)
    }

    // Replaces the app at the given app's column index with the given app; failures are reported, not thrown.
    suspend fun transactionReplaceHotseatApp(app: HotseatApp) {
        try {
            removeAppAt(app.columnIndex)
            addApp(app)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error in transactionReplaceHotseatApp, generic exception", e)
            timber.log.Timber.e(e)
        }
    }
}
