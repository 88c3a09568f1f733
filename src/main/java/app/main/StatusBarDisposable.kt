package app.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Disposable that restores the status bar colour and appearance
 * when the Compose effect leaves composition.
 */
internal class StatusBarDisposable(
    private val window: android.view.Window,
    private val color: Color,
    private val controller: WindowInsetsControllerCompat,
    private val darkIcons: Boolean,
) : DisposableEffectResult {
    /**
     * This runs when the effect leaves composition or its keys change. It reapplies the stored
     * colour and icon setting, not the earlier window state.
     */
    override fun dispose() {
        val color = this.color.toArgb()
        window.statusBarColor = color
        controller.isAppearanceLightStatusBars = darkIcons
    }
}
