/*
 * Disposal half of the system-bar effect. It reads the state when it is disposed, not when it was
 * created. So it applies the appearance for whatever value the state holds at that moment: light
 * bar appearance for ACTIVE, and not light otherwise.
 */
package app.ui.panel

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsControllerCompat
import app.main.ActivationState

internal class SystemBarsDisposable(
    private val windowController: WindowInsetsControllerCompat,
    private val appearanceState: State<ActivationState>
) : DisposableEffectResult {
    override fun dispose() {
        if (appearanceState.value == ActivationState.ACTIVE) {
            windowController.isAppearanceLightStatusBars = true
            windowController.isAppearanceLightNavigationBars = true
        } else {
            windowController.isAppearanceLightStatusBars = false
            windowController.isAppearanceLightNavigationBars = false
        }
    }
}
