/*
 * Keeps the launcher's Room database in step with the hotseat, the home grid, installed packages
 * and notification badges, and serves those rows back as flows. The flows are built with
 * channelFlow and hand their channel to producer objects that take this instance, so the producers
 * reach the database through it. The two insert methods sync data in from outside sources: default
 * shortcuts go to the hotseat, and installed packages go to the home screen table. Most write
 * methods wrap one DAO call and report failures instead of throwing. The shared state is the IO
 * coroutine scope handed to the notify actions and the initialized flag.
 */
package app.apps

import android.database.sqlite.SQLiteConstraintException
import androidx.room.withTransaction
import app.analytics.AppKitEventLogger
import app.drawer.AppDiscoveryRepository
import app.drawer.SuggestionProducer
import app.drawer.SuggestionRequest
import app.hotseat.HotseatDataSource
import app.longpress.ErrorReporter
import app.longpress.SearchResult
import com.drasator.tech.yahoo.ads.data.FenvaVioAd
import app.prefs.AppRepository
import crash.CrashReporter
import grid.ShortcutActions
import java.util.Locale
import di.InjectedApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import logging.Logger
import tech.drasator.appscenter.AppsDatabase
import widgets.WidgetManager

/**
 * Every DAO comes from database; appSource supplies the default shortcuts and the suggestion
 * requests, and installedSource supplies the installed packages keyed by package.
 */
class HotseatManager(
    val context: InjectedApplication,
    val database: AppsDatabase,
    val hotseatStore: AppRepository,
    val homeScreenStore: WidgetManager,
    private val appSource: HotseatDataSource,
    private val installedSource: AppDiscoveryRepository,
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings; the notify
     * actions below receive this scope, so work they launch runs on the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Set to true only from the callback that insertInstalledApps passes to getAppsByPackage;
     * nothing here resets it.
     */
    var initialized = false

    /** Suggested searches for a query from the ad unit placementId, one result per load. */
    fun suggestionFlow(placementId: String, query: String): Flow<SearchResult<FenvaVioAd>> =
        channelFlow { SuggestionProducer(query, SuggestionRequest(placementId, appSource), Locale.getDefault().toString())(this) }

    /** The hotseat rows, with icons filled in from the package manager. */
    val hotseatApps: Flow<List<HotseatApp>> = channelFlow { HotseatAppsProducer(this@HotseatManager).produce(this) }

    /** The home screen apps, with icons filled in from the package manager. */
    fun getHomeScreenApps(): Flow<List<HomeScreenApp>> = channelFlow { HomeScreenAppsProducer(this@HotseatManager).produce(this) }

    /**
     * Saves the default shortcuts into the home screen table on every call, but adds hotseat rows
     * only when the hotseat table was empty beforehand. The lookups read back the rows that the
     * save just wrote.
     */
    suspend fun insertHotseatApps() {
        Logger.debug("insertHotseatApps")
        // The count is read before the save below runs, and the empty check below uses this
        // value.
        val containedApps = database.hotseatAppDao().getHotseatSize()
        // Entries may be null; they are dropped for the save but still take up an index below.
        val hotseatInfos = appSource.getDefaultShortcuts()

        // Awaited: the save finishes before the lookups below run.
        runInTransaction(hotseatInfos.filterNotNull())

        // Default hotseat apps are only stored while the hotseat is still empty
        if (containedApps != 0) {
            return
        }
        val hotseatApps = ArrayList<HotseatApp>()
        // Positions come from the index in the unfiltered list, so defaults [A, null, B] on an
        // empty hotseat give A position 0 and B position 2, leaving slot 1 free.
        hotseatInfos.forEachIndexed { i, appInfo ->
            if (appInfo == null) return@forEachIndexed
            Logger.debug("appInfo:$appInfo")
            // Returns null both when the row is missing and when the query throws, so that slot is
            // skipped either way.
            val installedApp = getInstalledApp(appInfo.packageName, appInfo.activityName)
            if (installedApp != null) {
                hotseatApps.add(HotseatApp(0, installedApp.appId, i, installedApp))
            }
        }
        Logger.debug("hotseat stored:$hotseatApps")
        // Only the hotseat write is guarded here; an exception from the earlier save reaches the
        // caller. A failure here goes to the crash reporter and an analytics error event and is
        // not rethrown.
        try {
            if (hotseatApps.isEmpty()) return
            database.hotseatAppDao().reorderApps(hotseatApps)
        } catch (e: Exception) {
            CrashReporter.recordException(e)
            AppKitEventLogger.logError("appkit_error_inserting_hotseat_apps", "Hotseat", null)
        }
    }

    /**
     * Diffs installed packages against stored rows by key in two phases, deleting stale rows first
     * and then writing new or changed ones. Each phase has its own try, so a failed delete still
     * lets the inserts run.
     */
    suspend fun insertInstalledApps() {
        Logger.debug("insertInstalledApps")
        val installedAppsMap = installedSource.getAppsByPackage { initialized = true }
        val dbMap = database.homeScreenAppDao().getAppMap()
        // Apps stored in the database that are no longer installed
        val mutList = mutableMapOf<String, InstalledApp>()
        for (dbEntry in dbMap) {
            if (!installedAppsMap.containsKey(dbEntry.key)) {
                mutList[dbEntry.key] = dbEntry.value
            }
        }
        try {
            // A single stale row uses the single delete, and several use one batch call; zero
            // makes no database call.
            when (mutList.size) {
                0 -> {
                    // NOOP
                }
                1 -> {
                    database.homeScreenAppDao().delete(mutList.values.first())
                }
                else -> {
                    database.homeScreenAppDao().deleteAll(mutList.values.toList())
                }
            }
        } catch (e: Exception) {
            ErrorReporter.reportException("Error deleting installed apps from db", e)
        }
        // Installed apps that are new or changed compared to the database
        val mutAddList = mutableMapOf<String, InstalledApp>()
        for (newPackage in installedAppsMap) {
            val dbApp = dbMap[newPackage.key]
            if (dbApp != null) {
                val dbVersionName = dbApp.versionName
                val newVersionName = newPackage.value.versionName
                // A stored row is kept only when both version names are equal and not both null:
                // "1.0" against "1.0" is skipped, while null against null, null against "1.0", or
                // "1.0" against "1.1" are all rewritten.
                if (dbVersionName == newVersionName && !(dbVersionName == null && newVersionName == null)) continue
            }
            mutAddList[newPackage.key] = newPackage.value
        }
        try {
            when (mutAddList.size) {
                0 -> {
                    // NOOP
                }
                1 -> {
                    database.homeScreenAppDao().insert(mutAddList.values.first())
                }
                else -> {
                    database.homeScreenAppDao().saveAll(mutAddList.values.toList())
                }
            }
        } catch (e: Exception) {
            ErrorReporter.reportException("Error inserting installed apps to db on removeInsertCall", e)
        }
    }

    /**
     * Writes through installedAppDao, unlike the sync above, which uses homeScreenAppDao. Like the
     * other single-call methods below, it reports any failure and returns normally, so callers
     * cannot tell whether the write happened.
     */
    suspend fun addHomeScreenApp(installedApp: HomescreenApp) {
        try {
            database.installedAppDao().insertApp(installedApp)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error adding app to home screen", e)
        }
    }

    /** Stores each of [apps] on the home grid (the picker's recommended apps). */
    suspend fun addHomeScreenApps(apps: List<HomescreenApp>) = apps.forEach { addHomeScreenApp(it) }

    suspend fun addHotseatApp(hotseatApp: HotseatApp) {
        try {
            database.hotseatAppDao().addApp(hotseatApp)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error adding app to hotseat", e)
        }
    }

    suspend fun deleteAllNotifBadges() {
        try {
            database.notificationBadgeDao().deleteAllBadges()
        } catch (e: Exception) {
            ErrorReporter.reportException("Error deleting all notif badges", e)
        }
    }

    suspend fun deleteHomeScreenApp(installedApp: HomescreenApp) {
        try {
            database.installedAppDao().deleteApp(installedApp)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error deleting home screen app", e)
        }
    }

    suspend fun deleteHotseatApp(hotseatApp: HotseatApp) {
        try {
            database.hotseatAppDao().removeApp(hotseatApp)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error deleting hotseat app", e)
        }
    }

    suspend fun deleteNotifBadge(packageName: String) {
        try {
            database.notificationBadgeDao().removeBadges(packageName)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error deleting notif badge", e)
        }
    }

    /**
     * Metadata generator for removeAppAddDroppedApp() crash debugging
     */
    fun generateMetadataCrashAddNewToHotseat(
        appToDelete: InstalledApp,
        appToDrop: InstalledApp,
    ): String {
        // Runs eight lookups against the home screen table for the two apps, passing each
        // activityName to getAppById. Any exception collapses the whole report into a fixed
        // fallback string, so building crash messages never throws.
        return try {
            """
            METADATA CRASH
            isDeleteAppPackageFound: ${database.homeScreenAppDao().getAppByPackage(appToDelete.packageName) != null}
            isAppToAddPackageFound: ${database.homeScreenAppDao().getAppByPackage(appToDrop.packageName) != null}
            isDeleteAppActivityFound: ${database.homeScreenAppDao().getAppById(appToDelete.activityName) != null}
            isAppToAddActivityFound: ${database.homeScreenAppDao().getAppById(appToDrop.activityName) != null}
            countOfDeleteAppPackage: ${database.homeScreenAppDao().countByPackage(appToDelete.packageName)}
            countOfAppToAddPackage: ${database.homeScreenAppDao().countByPackage(appToDrop.packageName)}
            countOfDeleteAppActivity: ${database.homeScreenAppDao().countByActivity(appToDelete.activityName)}
            countOfAppToAddActivity: ${database.homeScreenAppDao().countByActivity(appToDrop.activityName)}
        """.trimIndent()
        } catch (exception: Exception) {
            "No metadata found: encountered exception when generating metadata. " +
                "Source: generateMetadataCrashAddNewToHotseat()."
        }
    }

    /**
     * Not a suspend function, so the DAO query runs on the caller's thread. A null result means
     * either not found or a failed query that has already been reported.
     */
    fun getInstalledApp(packageName: String, activityName: String): InstalledApp? {
        return try {
            database.homeScreenAppDao().getAppByPackageAndActivity(packageName, activityName)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error getting installed app by identifiers: package name and activity name", e)
            null
        }
    }

    /**
     * The constraint case is caught separately only to label the report; both branches attach the
     * same metadata and log the exception without rethrowing.
     */
    suspend fun removeAppAddDroppedApp(appToDelete: HotseatApp, appToDrop: HotseatApp) {
        try {
            database.hotseatAppDao().removeAppAddDroppedApp(appToDelete, appToDrop)
        } catch (e: SQLiteConstraintException) {
            ErrorReporter.reportException(
                "Error in removeAppAddDroppedApp due to SQLiteConstraintException\n\n" +
                    generateMetadataCrashAddNewToHotseat(
                        appToDelete.installedApp,
                        appToDrop.installedApp,
                    ),
                e,
            )
            Logger.error(e)
        } catch (e: Exception) {
            ErrorReporter.reportException(
                "Error in removeAppAddDroppedApp, generic exception\n\n" +
                    generateMetadataCrashAddNewToHotseat(
                        appToDelete.installedApp,
                        appToDrop.installedApp,
                    ),
                e,
            )
            Logger.error(e)
        }
    }

    /**
     * Has no try, so a failed save rolls back and propagates to the caller, which for
     * insertHotseatApps stops it before the hotseat check.
     */
    suspend fun runInTransaction(infos: List<InstalledApp>) {
        database.withTransaction {
            database.homeScreenAppDao().saveAll(infos)
        }
    }

    /**
     * Applies the home grid's shortcut [actions] as one transaction: what leaves a cell first, then
     * the apps that move aside, then the arrivals, so the (row, column) index never sees two apps
     * in one cell.
     */
    @JvmName("runActionsInTransaction")
    suspend fun runInTransaction(actions: List<ShortcutActions>) {
        try {
            database.withTransaction {
                // ReplaceHomeScreenApp shows up in two passes: its old app is deleted here and its
                // new one is inserted in the last pass. Action types not matched in a pass are
                // ignored by that pass.
                for (action in actions) when (action) {
                    is ShortcutActions.Remove -> database.installedAppDao().deleteApp(action.app)
                    is ShortcutActions.ReplaceHomeScreenApp -> database.installedAppDao().deleteApp(action.old)
                    is ShortcutActions.RemoveHotseatApp -> database.hotseatAppDao().removeApp(action.app)
                    else -> {}
                }
                // Every UpdateHomeScreenApps action is applied, each as its own update call over a
                // fresh ArrayList copy of its apps.
                actions.filterIsInstance<ShortcutActions.UpdateHomeScreenApps>()
                    .forEach { database.installedAppDao().updateApps(ArrayList(it.apps)) }
                for (action in actions) when (action) {
                    is ShortcutActions.Add -> database.installedAppDao().insertApp(action.app)
                    is ShortcutActions.ReplaceHomeScreenApp -> database.installedAppDao().insertApp(action.new)
                    else -> {}
                }
            }
        } catch (e: Exception) {
            // A failed step rolls the whole transaction back; the error is reported.
            ErrorReporter.reportException("Error applying shortcut actions", e)
        }
    }

    /** Writes the changed package's entries (one row alone, several in a batch) and moves its custom badges. */
    suspend fun notifyDBAppChanged(apps: List<InstalledApp>) = NotifyDbAppChangedAction(scope, apps.size, this, apps)()

    /**
     * Builds the uninstall action with the shared scope and invokes it at once; when it completes
     * depends on what that action launches in scope.
     */
    suspend fun notifyDBAppUnInstalled(packageName: String) = NotifyDbAppUninstalledAction(scope, this, packageName)()

    /** -1 when the count fails. */
    suspend fun getHomeScreenAppsCount(): Int = HomeScreenAppsCountLoader(this).load()

    /**
     * Replaces the hotseat rows with the given list through one DAO call; a failure is reported
     * and the previous rows are whatever the DAO left.
     */
    suspend fun updateHotseatApps(hotseatApps: ArrayList<HotseatApp>) {
        try {
            database.hotseatAppDao().replaceAllApps(hotseatApps)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error updating hotseat apps", e)
        }
    }

    /**
     * The DAO decides between update and insert; this method only reports a failure and returns.
     */
    suspend fun updateOrInsertCustomNotifBadge(customNotifBadge: CustomNotificationBadge) {
        try {
            database.customNotificationBadgeDao().updateOrInsertCustomNotifBadge(customNotifBadge)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error updating or inserting custom notif badge", e)
        }
    }

    /**
     * Uses the same report-and-return handling as the custom badge method above, but writes to the
     * plain notification badge table.
     */
    suspend fun updateOrInsertNotifBadge(notifBadge: NotificationBadge) {
        try {
            database.notificationBadgeDao().updateOrInsertNotifBadge(notifBadge)
        } catch (e: Exception) {
            ErrorReporter.reportException("Error updating or inserting notif badge", e)
        }
    }

}

/** The launcher's app repository under the name its view models and producers use. */
typealias AppsRepository = HotseatManager
