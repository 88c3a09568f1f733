/*
 * Renders one grid cell: reads the paged result at index and passes it, with both callbacks and
 * the media page, to GifSearchBar.
 */
package app.media.gif

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import attachment.Attachment
import app.media.gif2.MediaPage
import gif.search.GifResult
import gif.search.SearchAction
import app.media.sheet.GifSearchBar

/**
 * Grid cell showing the paged GIF result at [index].
 */
@Composable
fun LazyGridScope.GifItemsContent(
    itemClick: (Attachment) -> Unit,
    onSelect: (SearchAction) -> Unit,
    items: LazyPagingItems<GifResult>,
    mediaType: MediaPage,
    index: Int
) {
    // The item can be null while its page is not loaded yet.
    val item = items[index]
    GifSearchBar(itemClick, onSelect, item, mediaType)
}
