package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import b2.e0_2
import androidx.compose.runtime.MutableState

class ResumeInactiveObserver(
    private val resumeHandler: e0_2,
    private val stateHolder: MutableState<ActivationState>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Only a resume while the state is INACTIVE triggers the call. Other events and states are
        // ignored.
        val shouldNotifyThemeService =
            event == Lifecycle.Event.ON_RESUME && stateHolder.value == ActivationState.INACTIVE

        if (shouldNotifyThemeService) {
            resumeHandler.b(false)
        }
    }
}
