package app.media.gif

import androidx.compose.runtime.Composable
import app.attachment.Attachment
import app.media.gif2.MediaPage
import gif.search.GifResult
import app.media.sheet.GifSearchBar

/**
 * Grid cell showing the paged GIF result at [index].
 */
@Composable
fun N.u_2.GifItemsContent(
    itemClick: (Attachment) -> Unit,
    onSelect: (Attachment) -> Unit,
    items: Z2.a_2<GifResult>,
    mediaType: MediaPage,
    index: Int
) {
    // The item is read per index on each composition and handed to GifSearchBar with both
    // callbacks.
    val item = items.b(index)
    GifSearchBar(itemClick, onSelect, item, mediaType)
}
