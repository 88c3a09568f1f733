/*
 * Builds the drawer's list of launchable apps as a suspend function object. It merges launcher
 * activities from the repository with activities for a custom MAIN action, keeps entries with
 * non-empty labels, and then drops extra activities of packages that appear more than once.
 */
package app.drawer

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import app.apps.InstalledApp
import kotlinx.coroutines.CoroutineScope

class FetchAppsLambda(
    private val repository: AppDiscoveryRepository,
    private val onResult: (suspend (List<ResolveInfo>) -> Unit)?
) : suspend (CoroutineScope) -> List<InstalledApp> {
    override suspend fun invoke(
        scope: CoroutineScope
    ): List<InstalledApp> {
        val resolveInfos = repository.queryLauncherActivities()
        // The callback sees only the repository results, before the custom-action entries are
        // added.
        onResult?.invoke(resolveInfos)

        val ctx = repository.context
        // The ResolveInfoFlags overload exists only from API 33, so older devices use the int-flag
        // form.
        val homeActivities = if  (Build.VERSION.SDK_INT >= 33 ) {
            ctx.packageManager.queryIntentActivities(
                Intent("acme.launcher.intent.action.MAIN", null).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }, PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            ctx.packageManager.queryIntentActivities(
                Intent("acme.launcher.intent.action.MAIN", null).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }, PackageManager.GET_META_DATA
            )
        }

        // Custom-action entries come first, so distinctBy at the end keeps them over matching
        // launcher entries.
        val homeActivities2 = homeActivities + resolveInfos

        val launchableApps = homeActivities2.map { launcherResolveInfo ->
            launcherResolveInfo to launcherResolveInfo.loadLabel(repository.packageManager).toString()
        }.filter { (_, label) ->
            label.isNotEmpty()
        }.map { (launcherInfo, _) ->
            repository.createInstalledApp2(launcherInfo)
        }

        val groupedApps = launchableApps.groupBy { it.packageName }

        // Example: a package with default activity A and another activity B forms a group of two.
        // B is removed below and A stays.
        val duplicates = groupedApps.filter { it.value.size > 1 }

        val allDups = duplicates.flatMap { it.value }

        // Among packages listed more than once, the entries that are not the package's default launch activity
        val realHomeActivities = allDups.filter { app ->
            val launchIntent =
                repository.packageManager.getLaunchIntentForPackage(app.packageName)
            val defaultActivity = launchIntent?.component?.className
            // Entries from this app's own package are never removed, nor is the default launch
            // class. If there is no launch intent, defaultActivity is null and every duplicate of
            // that package is removed.
            ctx.packageName != app.packageName && app.activityName != defaultActivity
        }

        val launchableApps2 = launchableApps.filter { launchableApp ->
            !realHomeActivities.any { it.packageName == launchableApp.packageName && it.activityName == launchableApp.activityName}
        }


        // Collapses the same package and activity reported by both queries.
        return launchableApps2.distinctBy { it.packageName to it.activityName }


    }
}
