package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.apps.InstalledApp
import app.main.ActivationState
import app.search.SearchAction
import app.search.ui.RecentSearches
import app.search.ui.SearchBarContent
import app.search.ui.SearchBarEffect
import app.search.ui.SearchBarHistoryClickAction
import app.search.ui.SearchBarHistoryLaunchAction
import app.search.ui.SearchResultsItems
import app.search.ui.SectionTitle
import app.search.ui.SuggestionItem
import app.search.viewmodel.SearchViewModel
import di.InjectedApplication
import di.SingletonComponent
import kotlinx.coroutines.flow.Flow
import tracking.EventSource

/** Roots of screens that several hosts show. */
object ContentComposable {

    /**
     * The search screen, in the slide-down panel and in the home search activity: the search bar
     * (typing asks for autocomplete, the keyboard's search opens the results), the suggestions
     * while there is text and the recent searches that match it; with no text, the feed
     * ([SearchResultsItems]: news, ad slots, keywords, shortcuts): its ads and shortcut apps load
     * as the screen is first shown, each news card as it comes into view. Back leaves through
     * [onHandledNavigation] while the screen is expanded.
     */
    @Composable
    fun SearchPanel(
        isExpanded: Boolean,
        onHandledNavigation: () -> Unit,
        eventSource: EventSource,
        activationState: ActivationState,
        viewModel: SearchViewModel
    ) {
        val uiState = viewModel.state.collectAsState()
        val history = RecentSearches.historyFlow.collectAsState()
        val focusRequester = remember { FocusRequester() }
        val expanded = remember { mutableStateOf(false) }
        val textState = remember { mutableStateOf(TextFieldValue("")) }
        val suggestionsVisible = remember { mutableStateOf(false) }
        val suggestionsHeight = remember { mutableStateOf(0.dp) }
        val scope = rememberCoroutineScope()
        val suggestions = uiState.value.autoCompleteSearches.take(7)
        LaunchedEffect(suggestions, textState.value.text) {
            SearchBarEffect(suggestions, textState, suggestionsVisible, suggestionsHeight)
        }
        BackHandler(isExpanded, onHandledNavigation)
        val feedItems = viewModel.items.collectAsLazyPagingItems()
        val context = LocalContext.current.applicationContext
        LaunchedEffect(viewModel) {
            viewModel.onEvent(SearchAction.RefreshAds(0))   // keyword block and native ads (stand-ins: no fill)
            viewModel.onEvent(SearchAction.UpdateRecentApps { installedApps(context) })
        }
        val feed = remember(viewModel, feedItems, activationState) {
            SearchResultsItems(feedItems, viewModel, eventSource, activationState, viewModel.adManager.appLovinRepository.adCache, uiState)
        }

        Column(Modifier.fillMaxSize().background(Color.White).padding(top = 16.dp)) {
            SearchBarContent(focusRequester, expanded, textState, viewModel::onEvent, scope, suggestionsVisible)
            Column(Modifier.padding(horizontal = 16.dp)) {
                if (suggestionsVisible.value) {
                    SectionTitle()
                    suggestions.forEachIndexed { index, item ->
                        SuggestionItem(
                            suggestion = item.text,
                            clickable = SearchBarHistoryLaunchAction(scope, item, viewModel::onEvent, expanded)::invoke,
                            isLast = index == suggestions.lastIndex,
                            isFirst = index == 0
                        )
                    }
                }
                val query = textState.value.text
                val recent = history.value.filter { it.text.contains(query, ignoreCase = true) }
                if (recent.isNotEmpty()) {
                    SectionTitle(title = "Search History")
                    recent.forEachIndexed { index, item ->
                        SuggestionItem(
                            icon = 2131231379,
                            suggestion = item.text,
                            clickable = SearchBarHistoryClickAction(item, viewModel::onEvent, textState)::invoke,
                            isLast = index == recent.lastIndex,
                            isFirst = index == 0
                        )
                    }
                }
            }
            if (textState.value.text.isEmpty()) {   // while typing, the suggestions and recent searches take the screen
                LazyColumn(Modifier.weight(1f)) {
                    items(feedItems.itemCount) { i -> feed(this, i) }
                }
            }
        }
    }

    /** The installed apps, as the drawer lists them (the feed's shortcuts pick from them). */
    private fun installedApps(context: android.content.Context): Flow<List<InstalledApp>> =
        ((context as InjectedApplication).generatedComponent() as SingletonComponent).hotseatManager.get()
            .database.homeScreenAppDao().observeApps()
}
