package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import conversation.nav.EventHandlerRef
import app.sms.inbox.SmsInboxState

/**
 * Composable wrapper that renders navActions.UserMenuScreen with the captured controller, event
 * sink and state.
 */
class UserMenuScreenContent(
    private val navActions: MenuScreens,
    private val navController: NavHostController,
    private val eventSink: EventHandlerRef,
    private val state: SmsInboxState,
    changedFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        navActions.UserMenuScreen(navController, eventSink, state)
    }
}
