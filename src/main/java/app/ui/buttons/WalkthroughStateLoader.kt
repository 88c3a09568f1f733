package app.ui.buttons

import androidx.compose.runtime.MutableState
import app.datastore.PreferenceKeys
import app.main.InboxLoadingHost

suspend fun WalkthroughStateLoader(
    helper: InboxLoadingHost,
    visibleState: MutableState<Boolean?>
) {
    // Stores whatever the view model reports once the suspended call returns.
    visibleState.value = helper.getViewModel().isWalkthroughSeen()
    // Then follows the stored flag, so the walkthrough's end (onDone stores it) leaves for home.
    helper.getViewModel().dataStore.observeKey(PreferenceKeys.isWalkthroughSeen).collect { visibleState.value = it ?: false }
}
