/*
 * Lifecycle observer callback. On every ON_RESUME it dispatches ChatAction.Blank. On the first
 * resume after readyState is true, it also clears the global refreshing flag and opens the sidebar
 * through EventBus. Other lifecycle events are ignored.
 */
package app.chat.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.conversation.action.ChatAction
import app.main.EventBus
import conversation.nav.ViewModelEventRef

class LifecycleResumeHandler(
    private val onAction: ViewModelEventRef,
    private val shownState: MutableState<Boolean>,
    private val readyState: MutableState<Boolean>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                onAction(ChatAction.Blank)
                // shownState guards the one-time step. Once it is set true here, later resumes
                // only dispatch Blank. If readyState is still false, the step waits for a later
                // resume.
                if (!shownState.value && readyState.value) {
                    EventBus.refreshingState.value = false
                    EventBus.sidebarOpenState.value = true
                    shownState.value = true
                }
            }
            else -> {}
        }
    }
}
