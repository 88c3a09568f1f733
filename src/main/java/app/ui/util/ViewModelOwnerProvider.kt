package app.ui.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object ViewModelOwnerProvider {
    /**
     * Whether this app is the default home app: the resolved HOME activity belongs to this package.
     */
    fun isOpen(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return info?.activityInfo?.packageName == context.packageName
    }
}
