/*
 * Lifecycle callback that, on ON_RESUME after HandleDefaultLauncherResult has set eventHandled,
 * shows the inbox and reports the return from the system dialog.
 */
package app.walkthrough2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.viewmodel.EventViewModel
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayOne

class ResumeLauncherObserver(
    private val stateHolder: EventViewModel,
    private val onEvent: WalkthroughEventRelayOne,
    private val onShowInbox: MutableState<Boolean>
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        // The flag is not cleared here, so each later resume repeats both steps while it stays
        // true.
        if (event == Lifecycle.Event.ON_RESUME && stateHolder.eventHandled) {
            onShowInbox.value = true
            onEvent(PermissionEvent.BackFromSystemDialog("walkthrough_second_default_launcher_screen"))
        }
    }
}
