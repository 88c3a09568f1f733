package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.main.ActivationState
import app.search.ui.RecentSearches
import app.search.ui.SearchBarContent
import app.search.ui.SearchBarEffect
import app.search.ui.SearchBarHistoryClickAction
import app.search.ui.SearchBarHistoryLaunchAction
import app.search.ui.SectionTitle
import app.search.ui.SuggestionItem
import app.search.viewmodel.SearchViewModel
import tracking.EventSource

/** Roots of screens that several hosts show. */
object ContentComposable {

    /**
     * The search screen, in the slide-down panel and in the home search activity: the search bar
     * (typing asks for autocomplete, the keyboard's search opens the results), the suggestions
     * while there is text and the recent searches that match it. Back leaves through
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
        }
    }
}
