/*
 * Gathers the search screen's state into one value: paged rows, text, refresh flags, keywords,
 * apps, ads, news and suggestions.
 */
package app.search

import model.Keyword
import androidx.paging.PagingData
import app.apps.InstalledApp
import app.nativead.model.NativeAd
import app.news.NewsItem
import com.drasator.tech.yahoo.ads.data.FenvaVioAd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Every field has an empty or false default, so a bare SearchState() is valid; the two maps hold
 * possibly null items per Int key.
 */
data class SearchState(
    val searchPageItems: Flow<PagingData<SearchListItem>> = emptyFlow(),
    val searchText: String = "",
    val refreshing: Boolean = false,
    val refresh: Boolean = false,
    val scrollToTop: Boolean = false,
    val keywordBlock: List<Keyword>? = null,
    val recentApps: List<InstalledApp>? = null,
    val nativeAds: Map<Int, NativeAd?> = mutableMapOf(),
    val thirdPartyNativeAds: List<Any?>? = null,
    val newsContent: Map<Int, NewsItem?> = mutableMapOf(),
    val searchSuggestions: List<FenvaVioAd> = mutableListOf(),
    val autoCompleteSearches: List<Suggestion> = mutableListOf()
)
