/*
 * Hosts the conversation's inner navigation graph, which starts on the chat route. One hilt view
 * model and its collected state are shared with every destination through NavHostBuilder. While on
 * screen, the graph installs a home-press hook that sends a Back action to the view model, and on
 * dispose it removes that hook only if it is still the installed one.
 */
package conversation.nav

import androidx.hilt.navigation.compose.hiltViewModel
import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.conversation.action.ChatAction
import app.conversation.viewmodels.ConversationViewModel
import app.sms.ui.DismissAction
import app.navigation.HomePressHandler

class ConversationNavGraph {

    /**
     * Route strings name destinations in the inner NavHost; the chat route is both the start
     * destination and the target of NavigateWhenInactive.
     */
    sealed class Route(val route: String) {
        data object Chat : Route("chat")
        data object ChatInfo : Route("chat_info")
        data object Contacts : Route("contacts")
        data object CustomMediaPlayer : Route("custom_media_player")
        data object RecentContacts : Route("recent_contacts")
    }

        /**
         * navController defaults to a remembered controller, so the same one survives
         * recomposition unless a caller passes its own.
         */
        @Composable
        fun Invoke(
            contactName: String?,
            numberToContact: String?,
            rootNavController: NavHostController,
            navController: NavHostController = rememberNavController(),
            shouldShowCustomMediaPlayer: Boolean,
            messageText: String?
        ) {
            val context = LocalContext.current
            // Null when the context is not an Activity; the value is passed to DismissAction as
            // is.
            val activity = context as? Activity
            val viewModel: ConversationViewModel = hiltViewModel()
            val state = viewModel.state.collectAsState()
            // Not remembered, so it is rebuilt on every recomposition from the current view model
            // and state.
            val conversationInfoState = EditTextUpdateHandler(viewModel, state)

            // Reassigned whenever the view model, root controller or activity changes, so this
            // shared hook always acts on the current ones, and cleared when this screen leaves.
            DisposableEffect(viewModel, rootNavController, activity) {
                val handler: () -> Unit = { viewModel.onEvent(
                    ChatAction.Back(rootNavController, true, DismissAction(activity))) }
                HomePressHandler.onHomePress = handler
                onDispose {
                    // The identity check stops this older effect from clearing a handler that a
                    // newer effect has installed.
                    if (HomePressHandler.onHomePress === handler) HomePressHandler.onHomePress = null
                }
            }
            val initialScreenRoute = Route.Chat.route

            NavHost(
                navController = navController,
                startDestination = initialScreenRoute,
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(Unit, TapGestureHandler),
                builder = NavHostBuilder(
                    contactName,
                    numberToContact,
                    viewModel,
                    navController,
                    rootNavController,
                    messageText,
                    state,
                    conversationInfoState
                )
            )
        }
    }
