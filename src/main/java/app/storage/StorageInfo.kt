/*
 * Looks up the storage and activity system services once from the application context and exposes
 * each one as nullable.
 */
package app.storage

import android.app.ActivityManager
import android.content.Context
import android.os.storage.StorageManager
import com.bugsnag.android.m0_2
import modules.DependencyHolder

internal class StorageInfo(contextHolder: ContextHolder) : DependencyHolder(1) {

    val storageManager: StorageManager?

    val activityManager: ActivityManager?

    init {
        val context: Context = contextHolder.appContext

        // A RuntimeException from the lookup, or a service of another type, leaves this null
        // instead of failing construction.
        storageManager = try {
            context.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
        } catch (e: RuntimeException) {
            null
        }

        activityManager = m0_2.b(context)
    }

}
