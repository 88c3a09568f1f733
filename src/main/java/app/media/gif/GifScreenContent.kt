/*
 * Builds the GIF search panel: a padded box with a centered column holding the search field, the
 * page tabs and at most one suggestion list. clickHandler is handed to the search field, the tabs
 * and the list, so every control reports through the same SearchAction callback. category decides
 * which list may show: trending terms when it is TRENDING_SEARCHES, recent searches otherwise.
 */
package app.media.gif

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.media.gif2.MediaPage
import app.media.gif2.SuggestionType
import androidx.compose.ui.text.input.TextFieldValue
import app.media.sheet.SuggestionsList
import app.media.sheet.sendContactSearch
import app.ui.theme.PanelBackground
import gif.search.CategoryTag
import gif.search.SearchAction

/**
 * Main GIF screen content: search bar, page tabs and the suggestion list.
 */
@Composable
fun GifScreenContent(
    searchText: MutableState<TextFieldValue>,
    clickHandler: (SearchAction) -> Unit,
    mediaType: MediaPage,
    category: SuggestionType,
    trendingTerms: List<CategoryTag>,
    recentSearches: List<String>,
    fieldFocus: FocusRequester
) {
    // The box fills the width but wraps its height, so the panel is as tall as the column; the
    // background is set before padding, so the 12dp inset is painted too.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(PanelBackground)
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Search bar
            sendContactSearch(
                query = searchText,
                clickHandler = clickHandler,
                fieldFocus = fieldFocus
            )
            
            Spacer(modifier = Modifier.height(24.dp))
            
            // Page switch tabs (GIFs/Stickers)
            PageSwitchTabs(mediaType, clickHandler)
            
            Spacer(modifier = Modifier.height(16.dp))
            
            // Content based on category
            if (category == SuggestionType.TRENDING_SEARCHES) {
                // Trending suggestions
                val trending = trendingTerms.mapNotNull { it.url }.take(6)
                // mapNotNull drops tags without a url before take(6) counts, so ten tags with one
                // null url show six; if nothing is left, no list is drawn.
                if (trending.isNotEmpty()) {
                    SuggestionsList(trending, clickHandler, Icons.AutoMirrored.Rounded.TrendingUp)
                }
            } else {
                // Recent searches
                if (recentSearches.isNotEmpty()) {
                    // An empty recent list draws nothing, leaving the 16dp spacer as the column's
                    // last item.
                    SuggestionsList(recentSearches, clickHandler, Icons.Rounded.Search)
                }
            }
        }
    }
}
