package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.sms.inbox.SmsInboxState

/** Marks the screen ready once the state is not refreshing and its update count is 4. */
@Composable
fun ReadyStateEffect(uiState: SmsInboxState, isScreenReady: androidx.compose.runtime.MutableState<Boolean>) {
    // This restarts only when one of these keys changes. The flag is set once and never reset
    // here, so later updates leave it true.
    LaunchedEffect(uiState.refreshing, uiState.updateCount) {
        if (!uiState.refreshing && uiState.updateCount == 4) {
            isScreenReady.value = true
        }
    }
}
