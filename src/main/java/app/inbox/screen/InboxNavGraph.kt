package app.inbox.screen

import ads.AppLovinNativeManager
import app.sms.inbox.SmsInboxState
import app.inbox.screen.NavItem
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import conversation.nav.EventHandlerRef

/**
 * Registers the inbox and compose destinations. The same EventHandlerRef goes to both screens, as
 * onAction for InboxRoot and as adStore for ComposeScreen.
 */
fun NavGraphBuilder.inboxNavGraph(
    state:              SmsInboxState,
    adStore: EventHandlerRef?,
    navController:      NavHostController,
    appLovinNativeManager: AppLovinNativeManager
) {


    composable(NavItem.InboxItem.inbox.route) {
        InboxRoot(
                state = state,
                onAction = adStore,
                navHostController = navController,
                appLovinNativeManager = appLovinNativeManager
        )
    }

    composable(NavItem.ComposeItem.compose.route) {
        ComposeScreen(
            adStore = adStore,
            navController = navController
        )
    }

}
