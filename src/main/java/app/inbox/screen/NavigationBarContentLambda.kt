/*
 * Composable holder that forwards its four captured values to InboxBottomBar in the same order;
 * invoke does nothing else, and the holder keeps no state of its own.
 */
package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState

private class NavigationBarContentLambda(
                private val items: List<NavItem>,
                private val navController: NavController,
                private val navigator: SmsInboxState,
                private val onNavigate: (SmsInboxAction) -> Unit,
) {
    @Composable
    fun invoke() {
        InboxBottomBar(items, navController, navigator, onNavigate)
    }
}
