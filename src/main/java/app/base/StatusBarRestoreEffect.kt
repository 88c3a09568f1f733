/*
 * Cleanup for a DisposableEffect, chosen by type. With 0, window is read as a nullable Window and
 * controller as a WindowInsetsControllerCompat; the status bar becomes transparent and light
 * appearance is turned off, then logged. Any other type reads window as a NavBackStackEntry and
 * controller as a LifecycleObserver.
 */
package app.base

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import timber.log.Timber

class StatusBarRestoreEffect(val type: Int, val window: Any?, val controller: Any) : DisposableEffectResult {
    override fun dispose() {
                when (type) {
                    0 -> {
                        (window as Window?)?.setStatusBarColor(Color.Transparent.toArgb())
                        val insetsController = controller as WindowInsetsControllerCompat
                        insetsController.isAppearanceLightStatusBars = false
                        Timber.i("controller.isAppearanceLightStatusBars d " + insetsController.isAppearanceLightStatusBars)
                    }
                    else ->(window as NavBackStackEntry).lifecycle.removeObserver(controller as LifecycleObserver)              // Remove observer
                }
            }
}
