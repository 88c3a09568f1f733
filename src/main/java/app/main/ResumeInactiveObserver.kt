/*
 * Lifecycle callback that turns off light status bar appearance through the insets controller on
 * each ON_RESUME while the held state is INACTIVE; other events and states change nothing.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.WindowInsetsControllerCompat
import androidx.compose.runtime.State

class ResumeInactiveObserver(
    private val resumeHandler: WindowInsetsControllerCompat,
    private val stateHolder: State<ActivationState>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // The state is read when each event arrives, so the latest value decides.
        val shouldNotifyThemeService =
            event == Lifecycle.Event.ON_RESUME && stateHolder.value == ActivationState.INACTIVE

        if (shouldNotifyThemeService) {
            resumeHandler.isAppearanceLightStatusBars = false
        }
    }
}
