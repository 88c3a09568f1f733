package app.longpress

import android.app.Activity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar style: a background color drawn behind the status bar and
 * whether the status bar icons use the light appearance.
 *
 * Key responsibilities:
 * 1. Applies a specific status bar color.
 * 2. Includes guards to only update the appearance when it has changed.
 */
data class StatusBarProtection(
    /** Color for the status bar background. */
    val color: Color = Color.Unspecified,
    /** Whether status bar appearance should be light. */
    val isSystemBarsAppearanceLight: Boolean = color.luminance() > 0.5f
) {
    /**
     * Draws the status bar background when a color is set and applies the
     * status bar appearance only if different from current.
     */
    @Composable
    fun applyStatusBarStyle(
        color: Color = this.color,
        heightProvider: () -> Float = run {
            // Reads the status bar's top inset in pixels for the current density.
            val statusBars = WindowInsets.statusBars
            val density = LocalDensity.current
            // Remembered per insets and density, so the same lambda is reused across
            // recompositions until either changes.
            remember(statusBars, density) { { statusBars.getTop(density).toFloat() } }
        }
    ) {
        val view = LocalView.current
        // Color.Unspecified skips the background only. The icon appearance below is still applied.
        if (color != Color.Unspecified) {
            Canvas(Modifier.fillMaxSize()) {
                drawRect(color = color, size = Size(size.width, heightProvider()))
            }
        }
        // Requires the view's context to be an Activity. Any other context throws
        // ClassCastException here.
        val window = (view.context as Activity).window

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

        // Runs on every recomposition, so the setter is only called when the value actually
        // differs.
        if (windowInsetsController.isAppearanceLightStatusBars != isSystemBarsAppearanceLight) {
            windowInsetsController.isAppearanceLightStatusBars = isSystemBarsAppearanceLight
        }
    }

}
