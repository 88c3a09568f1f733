/*
 * Hosts the app's root navigation: it creates one NavHostController and hands it, with the inbox
 * view model and its collected state, to RootNavGraphBuilder. It then starts the startup effects.
 * After that it watches five EventBus flows and turns any non-null value into a navigation call,
 * clearing the bus afterwards. The view model comes from the ambient ViewModelStoreOwner rather
 * than a destination's back stack entry, so it is scoped to that owner.
 */
package app.navigation

import app.datastore.PreferencesDataStore
import app.main.EventBus
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import inbox.viewmodel.SmsInboxViewModel

class AppNavHost {
    @Composable
    fun setupNavHost(
        startingDestination: String,
        startingRoute: String?,
        preferencesDataStore: PreferencesDataStore
    ) {
        val navController = rememberNavController()
        val ctx = LocalContext.current
        // Fails fast with IllegalStateException when composed without an owner, because the view
        // model on the next line needs one.
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val smsInboxViewModel = hiltViewModel<SmsInboxViewModel>(viewModelStoreOwner = owner)
        val smsInboxUiState = smsInboxViewModel.state.collectAsState()

        NavHost(
            navController = navController,
            startDestination = startingDestination,
            builder = RootNavGraphBuilder(
                navController = navController,
                viewModel = smsInboxViewModel,
                context = ctx,
                threadsState = smsInboxUiState
            )
        )

        // Keyed on Unit, so the redirect runs once when this host enters composition. The new
        // PermissionRedirectCoroutine built on each recomposition does not restart it.
        LaunchedEffect(Unit, PermissionRedirectCoroutine(ctx, navController))
        // Runs only when a starting route was given. A different route value cancels the effect
        // and launches it again.
        startingRoute?.let { route ->
            LaunchedEffect(route, StartingRouteEffect(navController, route))
        }
        // navController is remembered, so this key never changes. The effect is set up once and
        // disposed when the host leaves composition.
        DisposableEffect(navController, DataStoreEffect(navController, preferencesDataStore))

        val anchorIndex = EventBus.anchorIndex.collectAsState()
        val selectedItemId = EventBus.selectedItemId.collectAsState()
        val scrollPosition = EventBus.scrollPosition.collectAsState()
        val focusIndex = EventBus.focusIndex.collectAsState()
        val scrollOffset = EventBus.scrollOffset.collectAsState()

        // Pending navigation requests from the event bus; each one is cleared once handled.
        if (anchorIndex.value != null) {
            // Any anchor value opens the chat with thread_id=-1, not a thread taken from the
            // value.
            navController.navigate(Route.Chat.route + "?thread_id=-1")
            EventBus.clearSelection()
        }

        if (selectedItemId.value != null) {
            // For example, a selected id of 42 navigates to Route.Chat.route + "?thread_id=42".
            navController.navigate(Route.Chat.route + "?thread_id=${selectedItemId.value}")
            EventBus.clearSelection()
        }

        if (scrollPosition.value != null) {
            // GifScreenComposable turns page_switch GIFS into MediaPage.GIFS and STICKERS, used
            // below, into MediaPage.STICKERS.
            navController.navigate(Route.GifScreen.route + "?page_switch=GIFS")
            EventBus.clearSelection()
        }

        if (focusIndex.value != null) {
            navController.navigate(Route.GifScreen.route + "?page_switch=STICKERS")
            EventBus.clearSelection()
        }

        if (scrollOffset.value != null) {
            navController.navigate(Route.Inbox.route) {
                // Pops every entry up to and including the start destination, so Inbox ends up
                // alone on the stack. launchSingleTop stops a second Inbox from being stacked when
                // one is already on top.
                popUpTo(navController.graph.findStartDestination().id) {
                    inclusive = true
                }
                launchSingleTop = true
            }

            EventBus.clearSelection()
        }

    }
}
