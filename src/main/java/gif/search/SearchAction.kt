/*
 * Lists the actions that the GIF search screen can dispatch as a sealed interface, so a when over
 * them can be checked for exhaustiveness. Actions that carry input are data classes, and those
 * without input are data objects.
 */
package gif.search

import app.media.gif2.MediaPage
import attachment.Attachment

sealed interface SearchAction {
    data class SearchSuggestions(val query: String) : SearchAction
    data class AutoCompleteSuggestions(val query: String) : SearchAction
    data object TrendingSearches : SearchAction
    data class SearchGif(val query: String) : SearchAction
    data class SwitchPage(val page: MediaPage) : SearchAction
    data object Reset : SearchAction
    data object ShowSendMediaBottomSheet : SearchAction
    data class UpdateSearchText(val query: String, val hasSearchBeenPerformed: Boolean) : SearchAction
    data class KeyboardOn(val status: Boolean) : SearchAction
    /**
     * Carries the chosen GIF together with the callback that receives an Attachment.
     */
    data class SendGif(val onAttach: (Attachment) -> Unit, val gif: GifResult) : SearchAction
    data object HideGifTapHelpTooltip : SearchAction
}
