package app.search.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.home.HomeScreen
import app.main.ActivationState
import app.search.SearchAction
import app.search.SearchInputSource
import app.search.Suggestion
import kotlinx.coroutines.CoroutineScope

/** A suggestion's shown title: its text as the service gave it. */
object DummyTitle {
    fun format(text: String): String = text
}

@Composable
fun spToDp(size: TextUnit): Dp = with(LocalDensity.current) { size.toDp() }

/** The keyboard's search: saved to recent searches, then searched. */
fun SearchEventRef.onSearch(scope: CoroutineScope, text: String) {
    RecentSearches.addRecentSearch(text)
    this(SearchAction.SearchNow(text, SearchInputSource.KEYBOARD))
}

fun SearchEventRef.onHistoryClick(item: Suggestion) {
    this(SearchAction.QuerySearch(item.text))
    this(SearchAction.SearchNow(item.text, SearchInputSource.SEARCH_HISTORY))
}

/** A suggestion's tap: saved to recent searches, then searched as an autocomplete pick. */
fun SearchEventRef.onSuggestionClick(scope: CoroutineScope, item: Suggestion) {
    RecentSearches.addRecentSearch(item.text)
    this(SearchAction.AutoCompleteItemClicked(item))
}

/** A query handed in from outside is searched while the screen is active. */
fun SearchEventRef.onQueryReceived(screenState: ActivationState, query: String) {
    if (screenState == ActivationState.ACTIVE) {
        this(SearchAction.QuerySearch(query))
        this(SearchAction.SearchNow(query, SearchInputSource.INPUT_BAR_VOICE))
    }
}

/** Closes the search: the panel goes back to home, a search activity finishes. */
fun ActivationState.onClose(context: Context) {
    if (context is HomeScreen) HomeScreen.navigateHome(context, false) else (context as? Activity)?.finish()
}
