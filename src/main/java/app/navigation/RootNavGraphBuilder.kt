/*
 * Registers each destination of the root graph and the screen content shown for its route. An
 * instance has the shape of NavHost's graph builder, and each call to invoke adds every route
 * again. The content lambdas capture the shared navController, viewModel, context and
 * threadsState, so all screens navigate through one controller and the inbox and user menu read
 * the same SmsInboxState. The inbox destination also re-checks the READ_SMS grant each time it
 * resumes.
 */
package app.navigation

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.inbox.screen.InboxHost
import app.inbox.screen.InboxSearchBarHolder
import app.inbox.screen.StatusBarScaffold
import app.main.observeLifecycleEvent
import app.sms.ui.InboxPermissionScreen
import app.walkthrough.LocalWalkthroughColors
import app.sms.inbox.SmsInboxState
import inbox.viewmodel.SmsInboxViewModel

/**
 * Builds the root navigation graph.
 */
class RootNavGraphBuilder(
    private val navController: NavHostController,
    private val viewModel: SmsInboxViewModel,
    private val context: Context,
    private val threadsState: State<SmsInboxState>
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {

        // Each of these composable factories takes navController, and its result is invoked with
        // the AnimatedContentScope receiver and the current NavBackStackEntry.
        builder.composable(Route.Walkthrough.route) {
            UserMenuComposable(navController)(this, it)
        }

        builder.composable(Route.SmsDefault.route) {
            // A new InboxPermissionScreen is constructed on every recomposition of this
            // destination.
            InboxPermissionScreen().Content(navController)
        }

        // Only this destination sets its own transitions; the other routes fall back to whatever
        // transitions the NavHost supplies.
        builder.composable(
            route  = Route.UserMenu.route,
            enterTransition = EnterTransitionLambda,
            exitTransition  = ExitTransitionLambda
        ) {
            // The status bar color comes from the LocalWalkthroughColors composition local, so it
            // follows the palette provided above this graph.
            StatusBarScaffold(
                color          = LocalWalkthroughColors.current.statusBar,
                content        = {
                    InboxSearchBarHolder(
                        navController = navController,
                        viewModel     = viewModel,
                        state         = threadsState
                    )
                }
            )
        }

        builder.composable(Route.Inbox.route) {
            // On resume, send the user to the permission screen if READ_SMS is missing,
            // unless the walkthrough is the current destination.
            observeLifecycleEvent { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    val hasPermission = ContextCompat.checkSelfPermission(
                        context, android.Manifest.permission.READ_SMS
                    ) == PackageManager.PERMISSION_GRANTED

                    // Unlike PermissionRedirectCoroutine, this check does not exclude SmsDefault;
                    // SingleTopNavigation is what stops a duplicate permission screen when it is
                    // already on top.
                    val currentRoute = navController.currentDestination?.route
                    val isNotOnWalkthrough = currentRoute != Route.Walkthrough.route

                    if (!hasPermission && isNotOnWalkthrough) {
                        navController.navigate(Route.SmsDefault.route, SingleTopNavigation)
                    }
                }
            }
            // Reading threadsState.value during composition subscribes this destination to the
            // State, so each new SmsInboxState recomposes the inbox.
            InboxHost(
                state                 = threadsState.value,
                onAction              = viewModel::onEvent,
                navHostController     = navController,
                appLovinNativeManager = viewModel.appLovinRepository.adCache
            )
        }

        // Every placeholder is an optional query parameter matched to a navArgument below. For
        // example, navigating to the Chat route with only ?thread_id=5 yields thread_id "5", while
        // message_time and from_destination are null.
        builder.composable(
            route = Route.Chat.route +
                    "?thread_id={thread_id}&message_time={message_time}&from_destination={from_destination}&bot_thread={bot_thread}&image_uri={image_uri}",
            arguments = listOf(
                navArgument("thread_id", ThreadIdArgument),
                navArgument("message_time", MessageTimeArgument),
                navArgument("from_destination", FromDestinationArgument),
                navArgument("bot_thread") { NavBuilderAction.NAV_ARGUMENT(this) },
                navArgument("image_uri") { NullableStringArg(this) },
            )
        ) {
            ChatScreenComposable(navController)(this, it)
        }

        // The content is a shared value rather than an inline lambda, so it must have composable's
        // content type: an AnimatedContentScope receiver and a NavBackStackEntry.
        builder.composable(
            Route.DevMenu.route,
            content = NavGraphDefaults.defaultNavGraphComposable
        )

        builder.composable(Route.AppSettings.route) {
            InboxComposable(navController)(this, it)
        }
        builder.composable(Route.RecycleBinScreen.route) {
            InterstitialComposable(navController)(this, it)
        }
        // Both parameters are optional. Navigating with only ?query=cats leaves page_switch at
        // whatever its configurator sets.
        builder.composable(
            route = Route.GifScreen.route +
                    "?query={query}&page_switch={page_switch}",
            arguments = listOf(
                navArgument("query") { NullableStringArgAlt(this) },
                navArgument("page_switch") { NullableStringArgOther(this) },
            )
        ) {
            GifScreenComposable(navController)(this, it)
        }
        builder.composable(Route.Interstitial.route) {
            RecycleBinComposable(navController)(this, it)
        }
    }
}
