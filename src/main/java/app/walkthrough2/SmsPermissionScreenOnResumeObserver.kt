package app.walkthrough2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.viewmodel.EventViewModel
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayThree

internal class SmsPermissionScreenOnResumeObserver(
    private val state: EventViewModel,
    private val onNavigate: WalkthroughEventRelayThree,
    private val resumed: MutableState<Boolean>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
        // Runs on every ON_RESUME while eventHandled stays true. This observer never
        // clears that flag, so repeated resumes repeat the call.
        if (event == Lifecycle.Event.ON_RESUME && state.eventHandled) {
            onNavigate(PermissionEvent.BackFromSystemDialog(
                source = "walkthrough_sms_permission_screen"
            ))
            resumed.value = true
        }
    }
}
