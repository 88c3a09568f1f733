package launcher

import android.content.Context
import app.ui.util.ViewModelOwnerProvider

object LauncherStatus {
    /** Whether another app is the device's home app, so this one can be left or uninstalled. */
    fun isUninstallMode(context: Context): Boolean = !ViewModelOwnerProvider.isOpen(context)
}
