/*
 * Keeps one MediaState for a GIF and sticker search screen and changes it only through onEvent,
 * which branches on the SearchAction type. The query and mediaFilter flows are combined into a
 * paged GIF list that is rebuilt whenever either one changes. Other actions replace the state with
 * a copy, raise a counter, fetch suggestions on the IO dispatcher, or download a tapped GIF and
 * pass it to the action's callback. Several branches call onEvent again, so one user action can
 * cause a short chain of state updates.
 */
package app.media.gif2

import tracking.Tracking2
import tracking.TrackingEvents
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.DownloadImageUriContinuation
import attachment.UriAttachment
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import gif.search.GifContentManager
import gif.search.GifPagingSource
import gif.search.SearchAction
import app.ids.IdGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import tooltips.TooltipState

class GifViewModel(val application: Application) : ViewModel() {
    /**
     * Set only by the SearchGif branch; each new value rebuilds the pager below.
     */
    val query: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Set only by SwitchPage: "sticker" on the STICKERS page and "" on any other page.
     */
    val mediaFilter: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Every branch replaces the whole MediaState through copy and creates new Compose state
     * holders instead of changing the old ones. The counters only ever go up by one per request,
     * except on Reset, so repeated requests give distinct values.
     */
    val uiState: MutableStateFlow<MediaState> = MutableStateFlow(
        MediaState(
            gifPageItems = combine(
                this.query,
                mediaFilter
            ) { t, u -> Pair(t, u) }.flatMapLatest { (search, filter) ->
                val channelFlow = Pager(
                    PagingConfig(16, enablePlaceholders = true, initialLoadSize = 16), null, {
                        // Every new source also refreshes the trending searches
                        onEvent(SearchAction.TrendingSearches)
                        // Receives the pair from combine. For example, query "cat" on the STICKERS
                        // page gives GifPagingSource("cat", "sticker"). The factory runs again
                        // whenever the pager needs a new source.
                        GifPagingSource(search, filter)
                    }
                )
                // flatMapLatest drops the previous Pager when query or filter changes. cachedIn
                // keeps the loaded pages in viewModelScope, so new collectors reuse them instead
                // of reloading.
                channelFlow.flow.cachedIn(viewModelScope)
            },
            searchText = mutableStateOf(TextFieldValue("", TextRange(0, 0))),
            suggestions = mutableStateOf(emptyList()),
            trendingSearches = mutableStateOf(emptyList()),
            suggestionType = mutableStateOf(SuggestionType.TRENDING_SEARCHES),
            keyboardOnCounter = mutableIntStateOf(0),
            keyboardOffCounter = mutableIntStateOf(0),
            dismissCounter = mutableIntStateOf(0),
            isAttaching = false,
            showSendMediaBottomSheetCounter = 0,
            selectedAttachmentUri = null,
            pageSwitch = MediaPage.GIFS,
            showHelpTooltip = TooltipState.showHelpTooltip
        )
    )

    /**
     * Mirrors uiState for readers. It stops the upstream subscription five seconds after the last
     * collector leaves and starts with the state that exists at construction.
     */
    val state: StateFlow<MediaState> = uiState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        uiState.value
    )

    /**
     * Branches that only change state run on the caller's thread. Network and download branches
     * launch in viewModelScope and write their results later.
     */
    fun onEvent(action: SearchAction): Unit {
        if (action is SearchAction.SearchGif) {
            val query = action.query
            // Setting the query restarts the paged list through flatMapLatest.
            this.query.value = query
            // Passes true so UpdateSearchText skips its autocomplete request.
            onEvent(SearchAction.UpdateSearchText(query, true))
            // An empty query shows trending searches and raises keyboardOnCounter. Any other query
            // fetches search suggestions and raises keyboardOffCounter instead.
            if (query == "") {
                uiState.value = uiState.value.copy(
                    suggestionType = mutableStateOf(SuggestionType.TRENDING_SEARCHES)
                )
                onEvent(SearchAction.TrendingSearches)
                onEvent(SearchAction.KeyboardOn(true))
            } else {
                uiState.value = uiState.value.copy(
                    suggestionType = mutableStateOf(SuggestionType.OTHER_SUGGESTIONS)
                )
                onEvent(SearchAction.SearchSuggestions(query))
                onEvent(SearchAction.KeyboardOn(false))
            }

            // The tracked event carries the current page name, such as GIFS or STICKERS.
            val event = TrackingEvents.GifStickerEvents.gifStickerSearched.invoke(
                uiState.value.pageSwitch.name
            )
            Tracking2.trackEvent(event, false)
        } else if (action is SearchAction.KeyboardOn) {
            val status = action.status
            // Only one counter changes per event: status true raises keyboardOnCounter and false
            // raises keyboardOffCounter.
            if (status) {
                uiState.value =
                    uiState.value.copy(keyboardOnCounter = mutableIntStateOf(uiState.value.keyboardOnCounter.value + 1))
            } else {
                uiState.value = uiState.value.copy(
                    keyboardOffCounter = mutableIntStateOf(uiState.value.keyboardOffCounter.value + 1)
                )
            }
        } else if (action is SearchAction.UpdateSearchText) {
            val query = action.query
            // Puts the cursor at the end of the text. For example, "cat" gives TextRange(3, 3).
            uiState.value = uiState.value.copy(
                searchText = mutableStateOf(
                    TextFieldValue(
                        text = query,
                        selection = TextRange(
                            query.length,
                            query.length
                        )
                    )
                )
            )

            // Plain typing, as opposed to a performed search, switches to OTHER_SUGGESTIONS and
            // asks for up to four autocomplete entries.
            if (!action.hasSearchBeenPerformed) {
                uiState.value = uiState.value.copy(
                    suggestionType = mutableStateOf(
                        SuggestionType.OTHER_SUGGESTIONS
                    )
                )
                onEvent(SearchAction.AutoCompleteSuggestions(query))
            }
        } else if (action is SearchAction.AutoCompleteSuggestions) {
            // If the result or its list is null, the state is left as it was. update performs a
            // compare-and-set, so a write from this IO thread does not discard a concurrent
            // change.
            viewModelScope.launch {
                withContext(
                    context = Dispatchers.IO,
                    block = {
                        val suggestions = GifContentManager.getAutoCompleteSuggestions(
                            query = action.query,
                            limit = 4
                        )

                        suggestions?.suggestions?.let { it ->
                            uiState.update { current ->
                                current.copy(
                                    suggestions = mutableStateOf(it)
                                )
                            }
                        }
                    }
                )
            }
        } else if (action is SearchAction.SearchSuggestions) {
            // Same pattern as autocomplete, but it uses the search-suggestions endpoint and is
            // triggered by a non-empty SearchGif.
            viewModelScope.launch {
                withContext(
                    context = Dispatchers.IO,
                    block = {
                        val suggestions = GifContentManager.getSearchSuggestions(
                            query = action.query,
                            limit = 4
                        )

                        suggestions?.suggestions?.let { it ->
                            uiState.update { current ->
                                current.copy(
                                    suggestions = mutableStateOf(it)
                                )
                            }
                        }
                    }
                )
            }
        } else if (action is SearchAction.TrendingSearches) {
            // Requested both on an empty SearchGif and each time the pager creates a new source.
            // It only replaces trendingSearches when tags is non-null.
            viewModelScope.launch {
                withContext(
                    context = Dispatchers.IO,
                    block = {
                        val trendingSearches = GifContentManager.getTrendingSearches(
                            limit = 4
                        )

                        trendingSearches?.tags?.let { it ->
                            uiState.update { current ->
                                current.copy(
                                    trendingSearches = mutableStateOf(it)
                                )
                            }
                        }
                    }
                )
            }
        } else if (action is SearchAction.SendGif) {
            viewModelScope.launch {
                // With no tinyGif URL, the branch returns before changing any state or tracking
                // anything.
                val url = action.gif.mediaFormats?.tinyGif?.url ?: return@launch

                // Marks the attachment as in progress and clears the previous selection before the
                // download starts.
                uiState.value = uiState.value.copy(
                    isAttaching = true,
                    selectedAttachmentUri = null
                )

                val context = application.applicationContext
                // File name for the downloaded media
                val fileName = IdGenerator.nextId().toString()

                // The download runs as the IO block, and a null result means it failed. The file
                // name is a freshly generated id, so each tap writes a new file.
                val uri = withContext(
                    context = Dispatchers.IO,
                    block = DownloadImageUriContinuation(context, url, fileName)
                )

                // On success, the attachment goes to the action's callback first. Then
                // dismissCounter is raised and the URI is stored.
                if (uri != null) {
                    action.onAttach(UriAttachment(uri = uri))
                    uiState.value = uiState.value.copy(
                        dismissCounter = mutableIntStateOf(uiState.value.dismissCounter.value + 1),
                        isAttaching = false,
                        selectedAttachmentUri = uri
                    )
                } else {
                    // On failure, the state resets the attaching flags and a short toast is shown.
                    // Because viewModelScope runs on the main dispatcher, the toast is created on
                    // the main thread.
                    uiState.value = uiState.value.copy(
                        isAttaching = false,
                        selectedAttachmentUri = null
                    )

                    Toast.makeText(
                        application.applicationContext,
                        "Unable to attach media",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Tracked after both outcomes, but not after the early return for a missing URL.
                val event = TrackingEvents.GifStickerEvents.gifStickerTapped.invoke(
                    uiState.value.pageSwitch.name
                )
                Tracking2.trackEvent(event, false)
            }
        } else if (action is SearchAction.Reset) {
            // Restores the fields to their initial values but leaves trendingSearches, pageSwitch
            // and showHelpTooltip as they are. It does not touch query or mediaFilter, so the
            // paged list is not rebuilt.
            uiState.value = uiState.value.copy(
                searchText = mutableStateOf(
                    TextFieldValue(
                        text = "",
                        selection = TextRange(0, 0)
                    )
                ),
                suggestions = mutableStateOf(emptyList()),
                suggestionType = mutableStateOf(SuggestionType.TRENDING_SEARCHES),
                keyboardOnCounter = mutableIntStateOf(0),
                keyboardOffCounter = mutableIntStateOf(0),
                dismissCounter = mutableIntStateOf(0),
                isAttaching = false,
                showSendMediaBottomSheetCounter = 0,
                selectedAttachmentUri = null
            )
        } else if (action is SearchAction.HideGifTapHelpTooltip) {
            // Also writes the shared TooltipState, because new view models read their initial
            // showHelpTooltip from it.
            uiState.value = uiState.value.copy(showHelpTooltip = false)
            TooltipState.showHelpTooltip = false
        } else if (action is SearchAction.ShowSendMediaBottomSheet) {
            // Each request raises the count by one, so repeated requests give distinct values.
            uiState.value = uiState.value.copy(
                showSendMediaBottomSheetCounter = uiState.value.showSendMediaBottomSheetCounter + 1
            )
        } else if (action is SearchAction.SwitchPage) {
            // Changing mediaFilter restarts the pager with the new filter while keeping the
            // current query.
            uiState.value = uiState.value.copy(pageSwitch = action.page)
            if (action.page == MediaPage.STICKERS) {
                mediaFilter.value = "sticker"
            } else {
                mediaFilter.value = ""
            }
        }
    }
}
