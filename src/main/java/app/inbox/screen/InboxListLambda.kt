package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import conversation.nav.EventHandlerRef

/** Shows the list of navigation items. */
@Composable
fun InboxListHolder(
    navItems: List<NavItem>,
    navController: NavController,
    uiState: SmsInboxState,
    onAction: EventHandlerRef
) { InboxBottomBar(navItems, navController, uiState, onAction) }
