/*
 * Chooses default hotseat shortcuts by asking the package manager which activity handles each of
 * five intents, then matching that activity to an installed app from the discovery repository.
 * getDefaultShortcuts builds the list once under a mutex and returns the cached list on later
 * calls.
 */
package app.hotseat

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.core.net.toUri
import app.apps.InstalledApp
import app.drawer.AppDiscoveryRepository
import di.InjectedApplication
import kotlinx.coroutines.sync.Mutex
import java.util.ArrayList

class HotseatDataSource(
    private val context: InjectedApplication,
    private val repository: AppDiscoveryRepository
) {
    private val mutex = Mutex()
    /**
     * Cached result; empty means not yet generated. It is replaced only while holding mutex.
     */
    private var shortcuts = ArrayList<InstalledApp?>()

    suspend fun generateShortcutsList(): List<InstalledApp?> {

        val emailShortcut = getAppByCategory(
            Intent(Intent.ACTION_SENDTO).apply {
                data = "mailto:".toUri()
            }
        )

        val messagesShortcut = getAppByCategory(
            Intent(Intent.ACTION_SENDTO).apply {
                data = "smsto:".toUri()
            }
        )

        val browserShortcut = getAppByCategory(
            Intent(Intent.ACTION_VIEW).apply {
                data = "http://www.example.com".toUri()
                // Resolve the browser through Chrome's package
                setPackage("com.android.chrome")
            }
        )

        val dialerShortcut = getAppByCategory(
            Intent(Intent.ACTION_DIAL).apply {
                data = "tel:".toUri()
            }
        )

        val cameraShortcut = getAppByCategory(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        )

        // Fixed order is email, messages, browser, dialer, camera; a null marks an intent with no
        // matching installed app.
        return listOf(
            emailShortcut,
            messagesShortcut,
            browserShortcut,
            dialerShortcut,
            cameraShortcut
        )
    }

    suspend fun getAppByCategory(intent: Intent): InstalledApp? {
        val packageManager = context.packageManager

        // Try to find an app that handles this intent
        val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 (TIRAMISU) and later, the flags go through ResolveInfoFlags; older
            // versions call the deprecated int overload.
            packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_META_DATA
            )
        }.firstOrNull() ?: return null

        // Only the first resolved activity is used; an empty query result has already returned
        // null.
        val activityInfo = resolveInfo?.activityInfo ?: return null

        val packageName = activityInfo.packageName
        val appName = activityInfo.loadLabel(packageManager).toString()

        // get InstalledApp from repository using packageName and appName
        repository.getApps(null).forEach { installedApp: InstalledApp ->
            if (packageName == installedApp.packageName && appName == installedApp.appName)
                // The first installed app matching both package name and label wins; with no
                // match, the result is null.
                return installedApp
        }
        return null
    }

    suspend fun getDefaultShortcuts(): ArrayList<InstalledApp?> {
        // Locking before the emptiness check stops concurrent callers from both generating the
        // list; the finally block always releases the lock.
        mutex.lock()
        try {
            // Five entries are always generated, so once the cache is filled it is reused even
            // when some entries are null.
            if (shortcuts.isEmpty()) {
                shortcuts = ArrayList(generateShortcutsList())
            }
            return shortcuts
        } finally {
            mutex.unlock()
        }
    }
}
