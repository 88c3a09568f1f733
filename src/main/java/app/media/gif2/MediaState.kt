/*
 * Holds the media picker's state: a paged GIF stream, search text, suggestions and trending tags,
 * and counters for keyboard and dismissal. The MutableState fields can be observed one by one. The
 * plain fields, such as the attaching flag, bottom-sheet counter, selected URI, page and tooltip
 * flag, change only when a new MediaState is built.
 */
package app.media.gif2

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.PagingData
import gif.search.CategoryTag
import gif.search.GifResult
import kotlinx.coroutines.flow.Flow

data class MediaState(
  val gifPageItems: Flow<PagingData<GifResult>>,
  val searchText: MutableState<TextFieldValue>,
  val suggestions: MutableState<List<String>>,
  val trendingSearches: MutableState<List<CategoryTag>>,
  val suggestionType: MutableState<SuggestionType>,
  val keyboardOnCounter: MutableState<Int>,
  val keyboardOffCounter: MutableState<Int>,
  val dismissCounter: MutableState<Int>,
  val isAttaching: Boolean,
  val showSendMediaBottomSheetCounter: Int,
  val selectedAttachmentUri: Uri?,
  val pageSwitch: MediaPage,
  val showHelpTooltip: Boolean
)
