/*
 * Registers the conversation screens on a navigation graph and wires each destination to the view
 * model and state passed in at construction. The chat route takes its arguments from constructor
 * values, while the info and media routes read path segments from the back stack entry. The
 * recent-contacts destination watches the inbox activation flow and resets the back stack to chat
 * when it turns inactive. The media player destination pushes its route arguments into a Hilt view
 * model and turns share, download, forward and title actions into intents, file saves, event bus
 * calls and coroutines.
 */
package conversation.nav

import androidx.hilt.navigation.compose.hiltViewModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.chat.screens.ConversationScaffold
import app.chat.screens.MediaAction
import app.chat.screens.MediaPreviewContent
import app.conversation.action.ChatState
import app.conversation.viewmodels.ConversationViewModel
import app.conversation.viewmodels.CustomMediaPlayerEventJob
import app.conversation.viewmodels.CustomMediaPlayerViewModel
import app.main.ActivationState
import app.main.EventBus
import app.media.ForwardedMedia
import app.media.MediaType2
import app.media.saveImageFromUriToPublicFolder
import conversation.nav.ConversationNavGraph.Route
import kotlinx.coroutines.launch
import kotlin.random.Random
import tracking.AnalyticsEvents
import tracking.Tracking2

/**
 * Holds everything the destinations need, so it can be passed wherever a NavGraphBuilder lambda is
 * expected; groupState is the title-edit handler and goes to the info screen.
 */
internal class NavHostBuilder(
    private val threadId: String?,
    private val messageTime: String?,
    private val conversationViewModel: ConversationViewModel,
    private val navController: NavHostController,
    private val parentNavController: NavHostController,
    private val messageText: String?,
    private val conversationState: State<ChatState>,
    private val groupState: EditTextUpdateHandler
) : (androidx.navigation.NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The chat route's arguments are configured from the threadId and messageTime captured at
        // construction, not from path segments.
        builder.composable(
            route = Route.Chat.route,
            arguments = listOf(
                navArgument("threadId", RouteArgLambda(threadId)),
                navArgument("message_time", RouteArgLambda(messageTime))
            )
        ) {
            ConversationComposable(
                viewModel = conversationViewModel,
                navController = navController,
                rootNavController = parentNavController,
                messageText = messageText,
                state = conversationState
            )
        }
        // Both is_group and id are path segments, so this destination only matches routes that
        // fill in both.
        builder.composable(
            route = "${Route.ChatInfo.route}/{is_group}/{id}",
            arguments = listOf(
                navArgument("is_group", BoolNavArgBuilder),
                navArgument("id", IntNavArgBuilder)
            )
        ) { backStackEntry ->
            ConversationInfoComposable(
                navController = navController,
                rootNavController = parentNavController,
                navBackStackEntry = backStackEntry,
                conversationInfoState = groupState
            )
        }
        builder.composable(route = Route.Contacts.route) {
            SmsInboxComposable(
                viewModel = conversationViewModel,
                navController = navController,
                state = conversationState
            )
        }
        builder.composable(route = Route.RecentContacts.route) {
            // Starts as ACTIVE, so nothing navigates before the flow first emits.
            val activationState by EventBus.inboxScreenStateEventsFlow
                .collectAsState(initial = ActivationState.ACTIVE)
            // Keyed on the state, so the effect reruns only when it changes. On INACTIVE it pops
            // the whole graph inclusively and opens chat, so back does not return here.
            LaunchedEffect(activationState) {
                if (activationState == ActivationState.INACTIVE) {
                    navController.navigate(Route.Chat.route) {
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                    }
                }
            }
            // Reads the state's current value and dispatches through the view model's onEvent.
            ConversationScaffold().Content(
                state = conversationState.value,
                dispatch = conversationViewModel::onEvent,
                navController = navController
            )
        }
        builder.composable(
            route = "${Route.CustomMediaPlayer.route}/{mediaUri}/{mediaType}/{mediaTime}/{mediaContactId}"
        ) { backStackEntry ->
            val mediaUriToShow = backStackEntry.arguments?.getString("mediaUri") ?: ""
            // A missing argument falls back to an empty string.
            val mediaType = backStackEntry.arguments?.getString("mediaType") ?: ""
            val mediaTime = backStackEntry.arguments?.getString("mediaTime") ?: ""
            val contactId = backStackEntry.arguments?.getString("mediaContactId") ?: ""
            // hiltViewModel inside a composable destination is scoped to this back stack entry, so
            // each visit to the route gets its own instance.
            val customMediaPlayerViewModel: CustomMediaPlayerViewModel = hiltViewModel()

            // Applied on every composition of this destination
            customMediaPlayerViewModel.mutableState.value =
                customMediaPlayerViewModel.state.value.copy(
                    mediaUri = Uri.parse(mediaUriToShow),
                    mediaType = MediaType2.valueOf(mediaType.uppercase()),
                    mediaTime = mediaTime,
                    mediaContactId = contactId
                )
            // Collected after the write above, so the first frame already sees the route's values.
            val state by customMediaPlayerViewModel.state.collectAsState()
            MediaPreviewContent().showMediaPreview(
                customMediaPlayerState = state,
                toAction =
                { action ->
                    when (action) {
                        is MediaAction.ShareMediaAction -> {
                            // Share and download read the URI from view model state, not the route
                            // string; a null URI returns from the lambda without acting or
                            // tracking.
                            val mediaUri =
                                customMediaPlayerViewModel.state.value.mediaUri ?: return@showMediaPreview
                            Tracking2.trackEvent(AnalyticsEvents.messageShareClickedFactory("full_screen_media_view"), false)
                            val context = action.context
                            try {
                                // FLAG_GRANT_READ_URI_PERMISSION lets the app chosen by the user
                                // read the content URI passed in EXTRA_STREAM.
                                val shareIntent = Intent().apply {
                                    this.action = Intent.ACTION_SEND
                                    putExtra(Intent.EXTRA_STREAM, mediaUri)
                                    type = "image/*"
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                // A null title gives the system chooser's default heading.
                                val intent = Intent.createChooser(shareIntent, null)

                                (context as Activity).startActivity(intent)

                            } catch (e: Exception) {
                                // Any failure, including a context that is not an Activity, ends
                                // here with a short toast.
                                Toast.makeText(context, "Can't share media", Toast.LENGTH_SHORT).show()
                                e.printStackTrace()
                            }
                        }

                        is MediaAction.DownloadMediaAction -> {
                            // Unlike share, the save event is tracked before the URI null check,
                            // so it is logged even when nothing is saved.
                            Tracking2.trackEvent(AnalyticsEvents.messageSaveClickedFactory("full_screen_media_view"), false)
                            val mediaUri =
                                customMediaPlayerViewModel.state.value.mediaUri ?: return@showMediaPreview
                            // nextLong can be negative, so a name such as -42.png is possible;
                            // collisions with existing files are not checked.
                            val fileName = "${Random.nextLong()}.png"
                            action.context.saveImageFromUriToPublicFolder(mediaUri, fileName)
                        }

                        is MediaAction.ForwardMediaAction -> {
                            // Forwarding uses the URI carried by the action and always tags it as
                            // IMAGE, whatever type the player state holds.
                            EventBus.refreshScrollOffset()
                            val uri = action.uri
                            EventBus.setSelectedConversation(
                                ForwardedMedia(
                                    uri,
                                    MediaType2.IMAGE
                                )
                            )
                            Tracking2.trackEvent(AnalyticsEvents.messageForwardClickedFactory("full_screen_media_view"), false)
                        }
                        is MediaAction.UpdateContactTitleAction -> {
                            // Launched in viewModelScope, so the job keeps running after this
                            // composition leaves and ends only when the view model is cleared.
                            customMediaPlayerViewModel.viewModelScope.launch {
                                CustomMediaPlayerEventJob(customMediaPlayerViewModel, action)
                            }
                        }
                        else -> {}
                    }
                },
                navController = navController
            )
        }
    }
}
