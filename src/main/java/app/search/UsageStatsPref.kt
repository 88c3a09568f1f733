/*
 * Reads the usage-stats app-op for this uid and package; only MODE_ALLOWED counts, so MODE_DEFAULT
 * reads as false.
 */
package app.search

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import com.pelnevan.sms.AppConfiguration

/** Whether the user granted this app usage-stats access. */
object UsageStatsPref {
    fun getUsageAccess(): Boolean {
        // No application yet means no context, so the answer is false.
        val app = AppConfiguration.messengerApplication ?: return false
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName) ==
            AppOpsManager.MODE_ALLOWED
    }
}
