/*
 * Holds the immutable UI state for the attachment menu: featured lists, the chosen attachment and
 * its type, an attaching flag and a bottom-sheet counter.
 */
package inbox.viewmodel

import android.net.Uri
import app.media.MediaType2
import gif.search.CategoryTag
import gif.search.GifResult

data class UserMenuState(
    val trendingSearches: List<CategoryTag> = emptyList(),
    val featuredGIFs: List<GifResult> = emptyList(),
    val featuredStickers: List<GifResult> = emptyList(),
    val selectedAttachmentUri: Uri? = null,
    val bottomSheetTrigger: Int = 0,
    val isAttaching: Boolean = false,
    val selectedAttachmentType: MediaType2? = null
)
