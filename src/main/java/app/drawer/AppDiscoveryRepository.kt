/*
 * Lists launcher activities through the package manager, builds InstalledApp entries and keeps
 * them in a cache guarded by a mutex. getApps refreshes that cache through FetchAppsLambda on the
 * IO dispatcher when it is stale or empty. getAppsByPackage fetches afresh every time and skips
 * the cache. findApp reads the cache first and falls back to a fresh fetch. createInstalledApp2
 * turns one ResolveInfo into an entry and computes a dominant color only for adaptive icons.
 */
package app.drawer

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.os.UserHandle
import app.apps.InstalledApp
import app.filter.AppFilter
import app.longpress.ErrorReporter
import di.InjectedApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger

// Discovers launchable apps through the package manager and caches them
class AppDiscoveryRepository(val context: InjectedApplication) {

    /**
     * Locks only getApps, so the staleness check, the refresh and the cache swap run for one
     * caller at a time; getAppsByPackage does not take it.
     */
    val mutex = Mutex()
    val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
    val userHandle: UserHandle = UserHandle.getUserHandleForUid(Process.myUid())
    /**
     * One MemoryInfo object is created on first use and then refilled by every createInstalledApp2
     * call.
     */
    val memoryInfo = lazy { ActivityManager.MemoryInfo() }
    val packageManager: PackageManager = context.packageManager
    /**
     * Starts at construction time, so during the first 15 seconds only an empty cache triggers a
     * fetch.
     */
    var lastSyncTime = System.currentTimeMillis()
    /**
     * getApps returns this very list, so a caller holding it sees the contents change in place on
     * a later refresh.
     */
    val cachedApps = arrayListOf<InstalledApp>()

    suspend fun createInstalledApp2(resolveInfo: ResolveInfo): InstalledApp {
        var icon: Drawable? = null
        val memoryInfo by memoryInfo
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        // Under low memory the icon stays null, so isAdaptiveIcon is false and dominantColor is
        // null for that entry.
        if (memoryInfo.lowMemory == false) {
            icon = try {
                resolveInfo.loadIcon(packageManager)
            } catch (e: Exception) {
                ErrorReporter.reportException(
                    "Issue loading icon from package manager: in createInstalledApp()",
                    Exception("Issue loading icon AllAppsInfo")
                )
                // A failed icon load is reported and the entry is still built, without an icon.
                null
            } catch (e: OutOfMemoryError) {
                ErrorReporter.reportError(
                    e,
                    "Issue loading icon from package manager: in createInstalledApp(OOM)"
                )
                null
            }
        }

        val packageName = resolveInfo.activityInfo.packageName
        val name = resolveInfo.activityInfo.name
        // Activities of this app's own package get the activity name appended, so each has a
        // distinct id. Any other package is keyed by its package name alone, e.g.
        // "com.example.mail" for every activity it has.
        val appId = if (context.packageName == packageName) {
            "${packageName}_${name}"
        } else {
            packageName
        }
        val appName = resolveInfo.loadLabel(packageManager).toString()

        val isAdaptiveIcon = icon is AdaptiveIconDrawable

        val dominantColor = if (icon is AdaptiveIconDrawable) {
            // The color extraction runs on the Default dispatcher so the calling context is not
            // blocked; the !! holds because of the type check above.
            withContext(Dispatchers.Default) {
                DominantColorCoroutine(icon!!, this@AppDiscoveryRepository).invoke(this)
            }
        } else null

        // Becomes null if the lookup throws, for example when the package is gone by then.
        val packageVersion = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            null
        }

        return InstalledApp(
            appId = appId,
            appName = appName,
            packageName = packageName,
            activityName = name,
            dominantColor = dominantColor, wasOriginallyAdaptive = isAdaptiveIcon, versionName = packageVersion
        )
    }


    suspend fun getApps(appFilter: (suspend (List<ResolveInfo>) -> Unit)?): List<InstalledApp> {
        return mutex.withLock {
            // Refresh when the cache is older than 15 seconds or empty
            val shouldSync = System.currentTimeMillis() - lastSyncTime >= 15_000L || cachedApps.isEmpty()


            when (shouldSync) {
                true -> {
                    Logger.default.log("[AppDiscoveryRepository]: getApps: shouldSync, CACHE SIZE: ${cachedApps.size}")
                    // The timestamp is set before the fetch, so even a fetch that returns nothing
                    // restarts the 15-second window.
                    this.lastSyncTime = System.currentTimeMillis()
                    val newApps = withContext(Dispatchers.IO) {
                        FetchAppsLambda(this@AppDiscoveryRepository, appFilter).invoke(this)
                    }
                    // An empty result keeps the old cache: with 40 cached apps and a fetch
                    // returning 0, getApps still returns the 40.
                    if (newApps.isNotEmpty()) {
                        cachedApps.clear()
                        cachedApps.addAll(newApps)
                    }
                }

                false -> {
                    Logger.default.log("[AppDiscoveryRepository]: getApps: should not sync, CACHE SIZE: ${cachedApps.size}")
                }
            }
            cachedApps
        }


    }


    /**
     * Keyed by appId rather than package name. Entries sharing an appId overwrite each other, and
     * the last one wins.
     */
    suspend fun getAppsByPackage(appFilter: (suspend (List<ResolveInfo>) -> Unit)?): Map<String, InstalledApp> {
        val appNames = withContext(Dispatchers.IO) {
            FetchAppsLambda(this@AppDiscoveryRepository, appFilter).invoke(this)
        }
        val appMap = hashMapOf<String, InstalledApp>()
        appNames.forEach { app ->
            appMap.put(app.appId, app)
        }
        return appMap
    }

    suspend fun findApp(activityInfo: LauncherActivityInfo, filter: AppFilter): InstalledApp? {
        // Matches on package only, so the first cached app of that package is returned; a package
        // the cache does not hold yet (just installed) is looked up afresh.
        return getApps(AppFilterLambda(filter)).firstOrNull { it.packageName == activityInfo.componentName.packageName }
            ?: getAppsByPackage(AppFilterLambda(filter)).values.firstOrNull { it.packageName == activityInfo.componentName.packageName }
    }

    /**
     * Queries ACTION_MAIN activities in CATEGORY_LAUNCHER. API 33 and later use the
     * ResolveInfoFlags overload, and older releases pass the int flag.
     */
    fun queryLauncherActivities(): List<ResolveInfo> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            context.packageManager.queryIntentActivities(
                Intent(
                    Intent.ACTION_MAIN,
                    null
                ).addCategory(Intent.CATEGORY_LAUNCHER),
                PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        }

        else -> {
            context.packageManager.queryIntentActivities(
                Intent(
                    Intent.ACTION_MAIN, null
                )
                    .addCategory(Intent.CATEGORY_LAUNCHER),
                PackageManager.GET_META_DATA
            )
        }
    }

}
