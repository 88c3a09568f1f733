/*
 * Renders the paging contacts as a scrollable column headed by a search bar, and clears keyboard
 * focus when the query becomes blank, the sheet opens or scrolling starts. Contact rows appear
 * only once the first load has finished without an error.
 */
package app.media.gif

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.media.gif2.MediaState
import app.sms.ui.Attachment
import app.sms.ui.SearchBarItem
import util.indexByInitial

@Composable
fun GifListContent(
    state: MediaState,
    listState: PromptDialogState?,
    onAttach: (Attachment) -> Unit
) {
    val pagingItems = state.items.collectAsLazyPagingItems()
    val indexByKey = indexByInitial(pagingItems)
    val isLoading = pagingItems.loadState.refresh is LoadState.Loading
    // True when either the refresh or an append has failed; a list that simply has no rows leaves
    // it false.
    val isEmpty = pagingItems.loadState.append is LoadState.Error || pagingItems.loadState.refresh is LoadState.Error
    val lazyListState = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // Each effect restarts only when its key changes, so focus is cleared on the transition and
    // not on every recomposition.
    LaunchedEffect(state.query.value) {
        if (state.query.value.isBlank()) {
            focusManager.clearFocus()
        }
    }
    LaunchedEffect(state.isSheetOpen.value) {
        if (state.isSheetOpen.value) {
            focusManager.clearFocus()
        }
    }
    // Drop the keyboard focus while the list is being scrolled
    LaunchedEffect(lazyListState.isScrollInProgress) {
        if (lazyListState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 72.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item(key = "search_bar") {
            SearchBarItem(state, listState)
        }
        // An append error also hides rows already loaded, leaving only the search bar.
        if (!isLoading && !isEmpty) {
            // Keys come from each contact id, so ids must be unique among the loaded items.
            items(count = pagingItems.itemCount, key = pagingItems.itemKey { it.id }) { index ->
                GifListItem(pagingItems, indexByKey, listState, onAttach, index)
            }
        }
        if (isEmpty) {
            item { }
        }
    }
}
