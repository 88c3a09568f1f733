/*
 * Registers the inbox's two navigation destinations on a NavGraphBuilder, each rendering its
 * screen with the same action handler and outer NavHostController.
 */
package app.inbox.screen

import ads.AppLovinNativeManager
import app.sms.inbox.SmsInboxState
import app.inbox.screen.NavItem
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import conversation.nav.EventHandlerRef

/**
 * Destinations navigate with the navController passed in here, not with the graph's own host
 * controller; NavHostContainer passes its navHostController.
 */
fun NavGraphBuilder.inboxNavGraph(
    state:              SmsInboxState,
    adStore: EventHandlerRef,
    navController:      NavHostController,
    appLovinNativeManager: AppLovinNativeManager
) {


    composable(NavItem.Inbox.route) {
        InboxRoot(
                state = state,
                onAction = adStore,
                navHostController = navController,
                appLovinNativeManager = appLovinNativeManager
        )
    }

    // The Compose destination gets only the action handler and controller, not the inbox state or
    // ad manager.
    composable(NavItem.Compose.route) {
        ChatEntryHandler(
            onAction = adStore,
            navController = navController
        )
    }

}
