/*
 * Declares the storage contract for InstalledApp records: an observable list and count, single and
 * bulk writes, and lookups by id, package, or package plus activity. Suspend members must be
 * called from a coroutine; the rest are plain blocking calls.
 */
package app.apps

import kotlinx.coroutines.flow.Flow

interface AppsDao {
    fun observeApps(): Flow<List<InstalledApp>>

    suspend fun insert(app: InstalledApp)

    fun save(app: InstalledApp)

    fun saveAll(apps: List<InstalledApp>)

    suspend fun update(app: InstalledApp)

    fun delete(app: InstalledApp)

    fun deleteAll(apps: List<InstalledApp>)

    suspend fun replaceAll(apps: List<InstalledApp>)

    fun getAppById(appId: String): InstalledApp?

    fun getAppByPackage(packageName: String): InstalledApp?

    fun getAppByPackageAndActivity(packageName: String, activityName: String): InstalledApp?

    fun observeCount(): Flow<Int?>

    fun countByActivity(activityName: String): Int

    suspend fun setLabel(label: String)

    fun countByPackage(packageName: String): Int

    /**
     * The LinkedHashMap return type gives callers a fixed iteration order.
     */
    fun getAppMap(): LinkedHashMap<String, InstalledApp>
}
