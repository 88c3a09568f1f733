/*
 * Hosts the inner navigation used by the inbox bottom bar, starting on the Inbox route and filling
 * the graph from inboxNavGraph.
 */
package app.inbox.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ads.AppLovinNativeManager
import app.inbox.screen.NavItem
import app.sms.inbox.SmsInboxState
import conversation.nav.EventHandlerRef
import androidx.navigation.compose.NavHost

@Composable
fun NavHostContainer(
    navController: NavHostController,
    state: SmsInboxState,
    onAction: EventHandlerRef,
    navHostController: NavHostController,
    appLovinNativeManager: AppLovinNativeManager )
{
    NavHost(
        navController    = navController,
        startDestination = NavItem.Inbox.route,
    ) {
        // The graph's screens get navHostController, so only destination switching goes through
        // navController.
        inboxNavGraph(
                state = state,
                adStore = onAction,
                navController = navHostController,
                appLovinNativeManager = appLovinNativeManager
        )
    }
}
