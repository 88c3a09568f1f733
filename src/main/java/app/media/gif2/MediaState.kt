package app.media.gif2

import Y2.s0_2
import android.net.Uri
import gif.search.CategoryTag
import gif.search.GifResult
import kotlinx.coroutines.flow.Flow
import t0.n0_2
import v1.E_2

/**
 * Read-only screen snapshot; pageSwitch selects GIFS or STICKERS, and selectedAttachmentUri may be
 * null.
 */
data class MediaState(
  val gifPageItems: Flow<s0_2<GifResult>>,
  val searchText: n0_2<E_2>,
  val suggestions: n0_2<List<String>>,
  val trendingSearches: n0_2<List<CategoryTag>>,
  val suggestionType: n0_2<SuggestionType>,
  val keyboardOnCounter: n0_2<Int>,
  val keyboardOffCounter: n0_2<Int>,
  val dismissCounter: n0_2<Int>,
  val isAttaching: Boolean,
  val showSendMediaBottomSheetCounter: Int,
  val selectedAttachmentUri: Uri?,
  val pageSwitch: MediaPage,
  val showHelpTooltip: Boolean
)
