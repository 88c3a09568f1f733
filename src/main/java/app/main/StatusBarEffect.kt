/*
 * Applies a status bar colour and icon appearance to the activity's window when a Compose
 * disposable effect runs, then returns a DefaultBannerDisposable.
 */
package app.main

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import app.drawer.DefaultBannerDisposable

/**
 * Sets the status bar colour and controls light/dark icons.
 */
internal class StatusBarEffect(
    private val activity: Activity,
    private val view: android.view.View,
    private val color: Color,
    private val darkIcons: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val window = activity.window
        val controller = WindowInsetsControllerCompat(window, view)

        window.statusBarColor = color.toArgb()
        // True selects the light status bar appearance, which draws dark icons; false gives light
        // icons.
        controller.isAppearanceLightStatusBars = darkIcons
        // Compose calls dispose on this result when the effect leaves composition.
        return DefaultBannerDisposable(1)
    }
}
