package app.ui.buttons

import androidx.compose.runtime.MutableState
import app.main.InboxLoadingHost

suspend fun WalkthroughStateLoader(
    helper: InboxLoadingHost,
    visibleState: MutableState<Boolean?>
) {
    // Stores whatever the view model reports once the suspended call returns.
    visibleState.value = helper.getViewModel().isWalkthroughSeen()
}
