/*
 * Supplies the cleanup callback that a DisposableEffect returns, and picks the work to do by mode
 * when the effect leaves composition.
 */
package app.chat.screens

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.toArgb
import app.walkthrough.WalkthroughColors
import platform.builders.AppColors

/**
 * Mode 0 restores the window's bar colors; any other mode closes the bottom sheet dialog.
 */
internal class DisposableEffectHandle(private val mode: Int, private val target: Any) : DisposableEffectResult {

    override fun dispose() {
        when (mode) {
            // For mode 0, target must be a Window; for any other mode it must be a q0.f1_2. A
            // mismatch throws ClassCastException only when dispose runs.
            0 -> applySideEffects(target as Window)
            else -> {
                val dialog = target as q0.f1_2
                dialog.dismiss()
                dialog.g.d()
            }
        }
    }

    /**
     * The navigation bar takes its color from AppColors, but the status bar takes the walkthrough
     * top bar color.
     */
    private fun applySideEffects(window: Window) {
        window.navigationBarColor = AppColors.navigationBarColor.toArgb()
        window.statusBarColor = WalkthroughColors.topBarColor.toArgb()
    }
}
