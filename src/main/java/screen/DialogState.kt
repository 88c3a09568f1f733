package screen

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Status bar icons turn light while a dialog's dark scrim covers the screen. */
fun applyDialogState(activity: Activity, open: Boolean) {
    val window = activity.window
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !open
}
