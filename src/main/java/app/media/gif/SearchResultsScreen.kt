package app.media.gif

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.LazyPagingItems
import app.media.gif2.MediaPage
import app.media.gif2.SuggestionType
import attachment.Attachment
import gif.search.CategoryTag
import gif.search.GifResult
import gif.search.SearchAction

/**
 * Stores the search screen's inputs so that invoking it renders SearchResultsContent with them
 * unchanged.
 */
internal class SearchResultsScreen(
    private val pagingItems: LazyPagingItems<GifResult>,
    private val searchState: MutableState<TextFieldValue>,
    private val results: List<CategoryTag>,
    private val filters: SuggestionType,
    private val tags: List<String>,
    private val pageSize: Int,
    private val columnCount: Int,
    private val itemKeyFunction: (SearchAction) -> Unit,
    private val onItemClick: (Attachment) -> Unit,
    private val showEmpty: Boolean,
    private val layoutState: MediaPage,
    private val showDivider: Boolean
) {

    @Composable
    internal operator fun invoke() {
        // The arguments are passed by position, so they must stay in the same order as
        // SearchResultsContent's parameters. Reordering same-typed ones, such as the two Ints or the
        // two Booleans, would still compile.
        SearchResultsContent(
            pagingItems,
            searchState,
            results,
            filters,
            tags,
            pageSize,
            columnCount,
            itemKeyFunction,
            onItemClick,
            showEmpty,
            layoutState,
            showDivider
        )
    }

}
