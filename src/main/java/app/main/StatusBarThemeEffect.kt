package app.main

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Sets the status bar colour with light status bar icons turned off, and restores
 * the given colour and icon appearance when the effect is disposed.
 */
internal class StatusBarThemeEffect(
    private val activity: Activity,
    private val view: android.view.View,
    private val color: Color,
    private val navigationBarColor: Color,
    private val darkIcons: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val window = activity.window
        val controller = WindowInsetsControllerCompat(window, view)

        window.statusBarColor = color.toArgb()
        // This is forced off, so icons draw light while the effect is active. darkIcons is applied
        // only on disposal.
        controller.isAppearanceLightStatusBars = false
        // On disposal the status bar takes navigationBarColor rather than color, so that value
        // remains afterwards.
        return StatusBarDisposable(window, navigationBarColor, controller, darkIcons)
    }
}
