/*
 * Effect body for the panel's DisposableEffect. It gets the window from the host view's context,
 * which must be MainActivity or the cast fails. It turns on light bar appearance when the state is
 * ACTIVE and turns it off otherwise. It then returns a SystemBarsDisposable that shares the same
 * controller and state.
 */
package app.ui.panel

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsControllerCompat
import app.main.ActivationState
import com.pelnevan.sms.MainActivity

internal class SystemBarsEffect(
    private val hostView: View,
    private val appearanceState: State<ActivationState>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val window = (hostView.context as MainActivity).window
        val windowController = WindowInsetsControllerCompat(window, hostView)

        if (appearanceState.value == ActivationState.ACTIVE) {
            windowController.isAppearanceLightStatusBars = true
            windowController.isAppearanceLightNavigationBars = true
        } else {
            windowController.isAppearanceLightStatusBars = false
            windowController.isAppearanceLightNavigationBars = false
        }
        return SystemBarsDisposable(windowController, appearanceState)
    }
}
