/*
 * Closed set of search actions: screen refresh, ad loading and disposal, news and keyword updates,
 * opening articles, ads and URLs, and query entry. Because the interface is sealed, a when over
 * SearchAction can be exhaustive, so a new case must be handled at every such when. Data objects
 * carry no payload, while data classes compare by their fields.
 */
package app.search

import app.apps.InstalledApp
import app.nativead.model.NativeAd
import kotlinx.coroutines.flow.Flow
import tracking.EventSource

sealed interface SearchAction {
    /**
     * Both fields have defaults, so RefreshScreen() is valid. Equality on the lambda field is by
     * reference, so instances with different lambdas are unequal.
     */
    data class  RefreshScreen(val status: Boolean = true, val getInstalledApps: (suspend () -> Flow<List<InstalledApp>>)? = null): SearchAction
    data class  ShortcutOpened(val app: InstalledApp): SearchAction
    data class  RefreshAds(val afterDelay: Long = 500L) : SearchAction
    data object DisposeAds : SearchAction
    data class  ScrollToTop(val status: Boolean = false) : SearchAction
    data object UpdateAppLovinAds : SearchAction
    data object UpdateKeywordBlock : SearchAction
    /**
     * Carries the placeholder item, its index in the list and the event source together.
     */
    data class  RecordAdImpression(val placeholder: SearchListItem, val index: Int, val source: EventSource) : SearchAction
    data class  UpdateRecentApps(val getInstalledApps: suspend () -> Flow<List<InstalledApp>>) : SearchAction
    data class  OpenKeyword(val keywordUrl: String) : SearchAction
    data class  OpenArticle(val articleUrl: String,
                            val contentId: String,
                            val title: String,
                            val source: EventSource) : SearchAction
    data class  OpenNativeAd(val nativeAd: NativeAd, val index:Int) : SearchAction
    data class  QuerySearch(val query: String): SearchAction
    data class  SearchNow(
        val searchStr: String,
        val searchSource: SearchInputSource
    ): SearchAction
    data class  UpdateYahooNativeAds(val listIndex: Int, val clearCache: Boolean): SearchAction
    data class  UpdateNewsContent(val listIndex: Int, val clearCache: Boolean): SearchAction
    data class  AutoCompleteItemClicked(val autoCompleteItem: Suggestion): SearchAction
    data class  SearchSuggestionClicked(val url: String): SearchAction
    data class  OpenSearchUrl(val url: String): SearchAction
}
