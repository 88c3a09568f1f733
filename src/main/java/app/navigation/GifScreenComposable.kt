/*
 * Shows the GIF and sticker picker. Both view models come from the ambient owner, which inside a
 * NavHost destination is the back stack entry itself. Their collected states, the query and the
 * starting page are passed to GifStickerScreen on each recomposition. A lifecycle callback then
 * waits for a resume while search is active; it switches search off and marks the inbox as
 * loading.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.inbox.screen.StatusBarScaffold
import logging.Logger2
import app.main.observeLifecycleEvent
import app.main.EventBus
import app.media.gif.GifStickerScreen
import app.media.gif2.ContactViewModel
import app.media.gif2.GifViewModel
import app.media.gif2.MediaPage
import app.ui.theme.ScreenDefaults

class GifScreenComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val gifViewModel = hiltViewModel<GifViewModel>(viewModelStoreOwner = owner)
        val gifViewModelState = gifViewModel.state.collectAsState()
        val onEvent = gifViewModel::onEvent
        val contactViewModel = hiltViewModel<ContactViewModel>(viewModelStoreOwner = owner)
        val contactsState = contactViewModel.uiState.collectAsState()
        val query = entry.arguments?.getString("query")
        val pageSwitch = entry.arguments?.getString("page_switch")
        Logger2.log("Jordan Navigated to route with arg $pageSwitch")
        // Only the exact string STICKERS selects stickers; null, GIFS or any other value gives
        // GIFS. With the literal on the left, a null argument needs no separate check.
        val initialPage = if ("STICKERS" == pageSwitch) MediaPage.STICKERS else MediaPage.GIFS
        StatusBarScaffold(ScreenDefaults.scaffoldPadding) {
            GifStickerScreen(
                searchTerm = query.orEmpty(),
                mode = initialPage,
                gifViewModel = gifViewModel,
                navController = navController,
                gifScreenState = gifViewModelState.value,
                eventForwarder = onEvent,
                contactState = contactsState.value,
                contactViewModel = contactViewModel
            )
        }

        // Remembered while this destination stays composed and never reset here, so the resume
        // handling below runs at most once in that time.
        val shouldShowBackgroundIndicator = remember { mutableStateOf(false) }
        val isShowingSearch = EventBus.searchActive.collectAsState()
        // Keyed on the State holders, not on their values, so the same lambda is kept across
        // recompositions. It reads the current values when an event arrives.
        val onLifecycleEvent = remember(shouldShowBackgroundIndicator, isShowingSearch) {
            { _: LifecycleOwner, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_RESUME && !shouldShowBackgroundIndicator.value && isShowingSearch.value) {
                    EventBus.searchActiveState.value = false
                    EventBus.inboxLoadingState.value = true
                    shouldShowBackgroundIndicator.value = true
                }
            }
        }
        observeLifecycleEvent(onEvent = onLifecycleEvent)
    }
}
