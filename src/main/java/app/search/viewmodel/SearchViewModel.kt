/*
 * Runs the search screen: it exposes a paged feed and a combined state flow, and turns each
 * SearchAction passed to onEvent into tracking, navigation or a state update. The internal _state
 * holds the screen's own data, and the public state adds the third-party ads emitted by adManager.
 * Handlers write _state; the refresh and impression handlers read the combined state. A refresh
 * fans out into ad, recent-app and news updates through nested onEvent calls, and each of those
 * launches its own coroutine. Native ads and news items go into maps keyed by list position: the
 * positions are reserved as null before a fetch and filled as results arrive.
 */
package app.search.viewmodel

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.ads.AdRefreshState
import ads.AdEventParams
import app.ads.mediation.ApplovinAdWithId
import app.ads.mediation.NativeAdRepository
import app.ads.yahoo.YahooNativeRepository
import tracking.AdPlacements
import tracking.FireImpression
import tracking.AnalyticsEvents
import tracking.EventServiceProvider
import tracking.EventSource
import tracking.RetentionTracker
import tracking.Tracking
import tracking.TrackingEvents
import app.apps.InstalledApp
import app.keyword.KeywordManager
import logging.Logger
import app.nativead.model.NativeAd as NativeAdModel
import app.nativead.model.YahooNativeDTO
import app.search.PageContentSize
import app.search.SearchAction
import app.search.SearchInputSource
import app.search.KeywordUtils
import app.search.SearchKeywordBlockItem
import app.search.SearchNativeAdItem
import app.search.SearchPagingSource
import app.search.SearchState
import app.search.SearchThirdPartyNativeAdItem
import session.SessionHolder
import app.tracking.WebViewLauncher
import com.pelnevan.sms.AppConfiguration.Product
import com.pelnevan.sms.core.presentation.activities.WebViewActivity
import com.pelnevan.sms.cv.ContentVaultManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds this view model through SearchViewModelFactory, so the event source, query and slot
 * id come from the caller while Application is injected.
 */
@HiltViewModel(assistedFactory = SearchViewModel.SearchViewModelFactory::class)
class SearchViewModel @AssistedInject constructor(
    @Assisted internal val source: EventSource,
    @Assisted("query") internal val query: String,
    @Assisted("slotId") slotId: String,
    private val application: Application,
) : ViewModel() {

    /**
     * Paged feed cached in viewModelScope, so collectors that resubscribe share the loaded pages
     * instead of reloading them. The factory lambda builds a new SearchPagingSource each time the
     * pager needs one. Pages hold 20 items, loading starts 20 items before the end, and there are
     * no placeholders.
     */
    val items = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            prefetchDistance = 20,
        ),
    ) {
        val context = application.applicationContext
        return@Pager SearchPagingSource()
    }.flow
        .cachedIn(viewModelScope)

    /**
     * The view model's own slotId goes in as yahooAdUnit, while the slotId argument is fixed at 2.
     * The repository's adsFlow feeds the combined state below.
     */
    internal val adManager = NativeAdRepository(
        application.applicationContext,
        source = source,
        slotId = 2,
        query,
        yahooAdUnit = slotId,
    )

    /**
     * Mutable screen state; the third-party ads are not stored here because the combined flow
     * overlays them.
     */
    internal val _state = MutableStateFlow<SearchState>(
        SearchState(items)
    )

    /**
     * Every emission of either _state or adsFlow gives a copy of the state with
     * thirdPartyNativeAds replaced, so writes to that field in _state never show. An empty ad list
     * becomes null. The upstream stays active for 5 s after the last subscriber leaves, and the
     * initial value is the _state value at construction.
     */
    val state: StateFlow<SearchState> = combine(
        _state, adManager.adsFlow
    ) { state, ads ->
        state.copy(thirdPartyNativeAds = ads.takeIf { it.isNotEmpty() })
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = _state.value,
    )

    /**
     * Set on every QuerySearch before the autocomplete action runs.
     */
    internal var currentQuery: String = ""

    init {
        // Runs DetectScreenStateAction on an IO coroutine as soon as the view model is created, on
        // a scope separate from viewModelScope.
        CoroutineScope(Dispatchers.IO).launch {
            DetectScreenStateAction(this@SearchViewModel)()
        }
    }

    fun onEvent(event: SearchAction) {
        when (event) {
            is SearchAction.OpenArticle -> {
                // The click event is tracked first and the article opens after it, in the same
                // coroutine.
                viewModelScope.launch {
                    val clickEvent = TrackingEvents.NewsFeedEvents.newsFeedArticleClicked(
                        source.name,
                        hashMapOf(
                            "contentId" to event.contentId,
                            "title" to event.title
                        )
                    )
                    Tracking.trackEvent(clickEvent)
                    // Inside apply the event is the innermost receiver, so source and articleUrl
                    // here are the event's own properties, not the view model's source; the
                    // tracking call above uses the view model's source.
                    event.apply {
                        val context = application.applicationContext
                        if (source == EventSource.HOME_SCREEN_SEARCH) {
                            // Home-screen and slide-down sources open WebViewActivity directly
                            // with a new-task flag, which starting from an application context
                            // needs. They differ only in the adUnitId extra. Every other source
                            // goes through WebViewLauncher.
                            val intent = Intent(context, WebViewActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra("url", articleUrl)
                                putExtra("adUnitId", "YOUR_HOME_SEARCH_ARTICLE_AD_UNIT_ID")
                                putExtra("source", source.name)
                            }
                            context.startActivity(intent)
                        } else if (event.source == EventSource.SLIDE_DOWN_PANEL) {
                            val intent = Intent(context, WebViewActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra("url", articleUrl)
                                putExtra("adUnitId", "YOUR_SLIDE_DOWN_ARTICLE_AD_UNIT_ID")
                                putExtra("source", source.name)
                            }
                            context.startActivity(intent)
                        } else {
                            WebViewLauncher.openWebView(context, articleUrl)
                        }
                    }
                }
            }

            is SearchAction.OpenKeyword -> {
                viewModelScope.launch {
                    WebViewLauncher.openWebView(
                        application.applicationContext, event.keywordUrl)
                }
            }
            is SearchAction.ShortcutOpened -> {
                val context = application.applicationContext
                val app = event.app

                val packageName = app.packageName
                val className = app.activityName
                try {
                    // Explicit launch of the app's stored activity. Any exception, for example an
                    // uninstalled package or a missing activity, falls through to the
                    // store-listing intent.
                    val intent  = Intent()
                    intent.setComponent(ComponentName(packageName, className))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e : Exception) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setData(Uri.parse("market://details?id=$packageName"))
                    // If nothing can handle the store URI either, the failure is only logged, so
                    // onEvent never throws for a shortcut.
                    try {
                        context.startActivity(intent)
                    } catch (notFound : ActivityNotFoundException) {
                        Logger.instance.log("No activity to open store listing for $packageName")
                    }
                }

            }

            is SearchAction.OpenNativeAd -> {
                viewModelScope.launch {
                    val eventSource = source.name
                    // The click is logged with the list index, the view model's source and the ad
                    // id, and then the ad's clickUrl opens in the web view.
                    val adId = event.nativeAd.adId.toString()
                    TrackingEvents.YahooNativeAdEvents.logNativeAdClick(event.index, eventSource, adId)
                    WebViewLauncher.openWebView(
                        application.applicationContext,
                        event.nativeAd.clickUrl
                    )
                }
            }

            is SearchAction.QuerySearch -> {
                viewModelScope.launch {
                    val query = event.query
                    currentQuery = query
                    // The query is handed to QueryAutoCompleteAction together with this view
                    // model.
                    QueryAutoCompleteAction(this@SearchViewModel, query)()
                }
            }

            is SearchAction.SearchNow -> {
                viewModelScope.launch {
                    // The placement id depends on the view model's source and the YHS format. The
                    // search input source name is also passed to the URL builder, so the same text
                    // can produce different URLs depending on how it was entered.
                    val placement = AdPlacements.placementIdFor(source, AdPlacements.AdFormat.YHS)
                    val searchUrl = Product.Search.buildSearchUrl(
                        event.searchStr,
                        placement.toString(),
                        event.searchSource.name
                    )
                    // Every search opened this way counts as a new query for RetentionTracker
                    // before the URL opens.
                    RetentionTracker.trackNewQuest()
                    Logger.instance.log("Opening Search URL: $searchUrl")
                    WebViewLauncher.openWebView(application.applicationContext, searchUrl)
                }
            }

            is SearchAction.AutoCompleteItemClicked -> {
                val value = event.autoCompleteItem.text
                // Re-dispatched as SearchNow, tagged with the autocomplete-suggestion input
                // source, so it goes through the same placement, tracking and URL building.
                onEvent(SearchAction.SearchNow(value, SearchInputSource.GOOGLE_AUTOCOMPLETE_SUGGESTION))
            }

            is SearchAction.SearchSuggestionClicked -> {
                viewModelScope.launch {
                    RetentionTracker.trackNewQuest()
                    WebViewLauncher.openWebView(application.applicationContext, event.url)
                }
            }

            is SearchAction.RefreshScreen -> {
                viewModelScope.launch {
                    if (event.status) {
                        // The combined state is read here, so this copy also carries the current
                        // third-party ads into _state; the combine overlays that field again
                        // anyway.
                        _state.value = state.value.copy(refreshing = true)

                        // These nested onEvent calls return as soon as their own coroutines are
                        // launched. The 1 s delay below therefore does not wait for ads, apps or
                        // news to finish loading.
                        onEvent(SearchAction.RefreshAds(0))
                        event.getInstalledApps?.let { recentAppsFetcher ->
                            onEvent(SearchAction.UpdateRecentApps(recentAppsFetcher))
                        }
                        // News for block 0 is reloaded with clearCache = true, which drops every
                        // stored news position before the first block is reserved again.
                        onEvent(SearchAction.UpdateNewsContent(0, true))

                        delay(1_000)
                        // After 1 s the refreshing flag is cleared and refresh is set to true. A
                        // later RefreshScreen with status false resets both flags.
                        _state.value = state.value.copy(refreshing = false, refresh = true)
                    } else {
                        _state.value = state.value.copy(refreshing = false, refresh = false)
                    }
                }
            }

            is SearchAction.RefreshAds -> {
                val currentTimeMillis = System.currentTimeMillis()
                // Despite its name this is the time elapsed since the last refresh, not a
                // timestamp. For example, a last refresh at 10_000 and now at 10_800 give 800, so
                // the call is skipped.
                val lastRefreshMillis = currentTimeMillis - AdRefreshState.lastRefreshMillis
                Logger.instance.log("Time since last ads refresh $source :: $lastRefreshMillis")
                if (lastRefreshMillis > 1_000) {
                    viewModelScope.launch {
                        delay(event.afterDelay)
                        onEvent(SearchAction.UpdateKeywordBlock)
                        onEvent(SearchAction.UpdateAppLovinAds)
                        onEvent(SearchAction.UpdateYahooNativeAds(listIndex = 0, clearCache = true))
                    }
                    // The timestamp is stored right away, before the delayed coroutine runs. Calls
                    // within the next second are therefore dropped even while the first refresh is
                    // still waiting out afterDelay.
                    AdRefreshState.lastRefreshMillis = currentTimeMillis
                }
            }

            // impression is either KeywordBlock or NativeAd or ThirdPartyNativeAd.
            is SearchAction.RecordAdImpression -> {
                viewModelScope.launch {
                    // This holds the StateFlow itself, not a snapshot, so each read of value after
                    // a delay sees the latest state.
                    val currentState = state

                    when (val placeholder: Any = event.placeholder) {
                        is SearchKeywordBlockItem -> {
                            delay(3_000)
                            // After 3 s every keyword in the current block fires its impression
                            // URL in its own IO coroutine. A null block fires nothing.
                            currentState.value.keywordBlock?.forEach { keyword ->
                                val impressionUrl = keyword.impressionUrl
                                CoroutineScope(Dispatchers.IO).launch {
                                    FireImpression(impressionUrl).fire()
                                }
                            }
                        }


                        is SearchNativeAdItem -> {
                            delay(3_000)
                            // The nativeAds map is keyed by list position, so a position with no
                            // ad, or one reserved as null, logs and fires nothing.
                            currentState.value.nativeAds?.get(event.index)?.let { nativeAdModel ->
                                val adId = nativeAdModel.adId.toString()

                                TrackingEvents.YahooNativeAdEvents.logNativeAdImpression(event.index, event.source.name, adId)

                                val impressionUrl = nativeAdModel.impressionUrl
                                CoroutineScope(Dispatchers.IO).launch {
                                    FireImpression(impressionUrl).fire()
                                }
                            }
                        }

                        is SearchThirdPartyNativeAdItem -> {
                            val index  = event.index
                            withContext(Dispatchers.IO) {
                                // There is always a 1 s wait, and an extra 3 s when no third-party
                                // ads are loaded yet, so an impression recorded early has time to
                                // find an ad.
                                delay(1_000)
                                // wait longer while no third party ads are loaded yet
                                delay(if (!currentState.value.thirdPartyNativeAds.isNullOrEmpty()) 0L else 3_000L)
                                val adPositionIndex = event.index.toString()
                                // The list index picks which of the first two third-party ads this
                                // slot shows. Indexes 0 to 2 give 0, which is even, so ad 0.
                                // Indexes 3 to 6 give 1, so ad 1. Indexes 7 to 10 give 2, so ad 0
                                // again. If the chosen ad is missing, adNetwork is null.
                                val remainder = (index + 1) / 4
                                val adNetwork = currentState.value.thirdPartyNativeAds
                                    ?.getOrNull(if (remainder % 2 == 0) 0 else 1)
                                // Slot-opportunity parameters are built for every slot, even when
                                // no ad was found. Slots past index 10 are flagged as recycled,
                                // and the slot id combines the event source, the index and the
                                // session id.
                                val keyParams = hashMapOf<String, Any?>(
                                    "adPositionIndex" to adPositionIndex,
                                    "adUnitId" to (if (source == EventSource.SLIDE_DOWN_PANEL) "YOUR_SLIDE_DOWN_NATIVE_AD_UNIT_ID" else "YOUR_NATIVE_AD_UNIT_ID"),
                                    "placement" to source.name,
                                    "adSlotId" to "${event.source.name}_${event.index}_${SessionHolder.sessionId}",
                                    "isRecycled" to (event.index > 10).toString(),
                                    "eventSource" to SessionHolder.eventSource,
                                )

                                // A NativeAdModel logs and fires its own impression. An
                                // ApplovinAdWithId instead tracks an impression event with the
                                // parameters built below.
                                if (adNetwork is NativeAdModel) {
                                    val adId = adNetwork.adId.toString()
                                    TrackingEvents.YahooNativeAdEvents.logNativeAdImpression(event.index, source.name, adId)
                                    val impressionUrl = adNetwork.impressionUrl

                                    CoroutineScope(Dispatchers.IO).launch {
                                        FireImpression(impressionUrl).fire()
                                    }
                                } else if (adNetwork is ApplovinAdWithId) {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    // Age of the ad at impression time, measured from when
                                    // adManager loaded it.
                                    val adAgeMillis = currentTimeMillis - adNetwork.adLoadedTimestamp
                                    val adParams: HashMap<String, Any?> = HashMap(AdEventParams.buildParams(
                                        adNetwork.ad,
                                        adNetwork.adId,
                                        adNetwork.appLovinPlacementId,
                                        null
                                    ))
                                    adParams["adAgeMillis"] = adAgeMillis.toString()
                                    adParams["adPositionIndex"] = event.index.toString()
                                    adParams["adId"] = adNetwork.adId
                                    adParams["placement"] = source.name
                                    adParams["isRecycled"] = (event.index > 10).toString()
                                    adParams["adSlotId"] = "${event.source.name}_${event.index}_${SessionHolder.sessionId}"
                                    adParams["eventSource"] = SessionHolder.eventSource
                                    // The first impression of an ad reports initial_load at index
                                    // 0 and scroll elsewhere. Once isInternalImpressed is set
                                    // below, any later impression of the same ad reports
                                    // scroll_back.
                                    adParams["scrollBehavior"] = if (adNetwork.isInternalImpressed) {
                                        "scroll_back"
                                    } else if (event.index < 1) "initial_load" else "scroll"

                                    val nativeAdImpression = AnalyticsEvents.AppLovinAdEvents.nativeAdImpressionFactory(
                                        source.name, adParams
                                    )
                                    Tracking.trackEvent(nativeAdImpression)

                                    keyParams["adAgeMillis"] = adAgeMillis.toString()
                                    keyParams["scrollBehavior"] = if (adNetwork.isInternalImpressed) {
                                        "scroll_back"
                                    } else if (event.index < 1) "initial_load" else "scroll"

                                    // This must come after both scrollBehavior values are
                                    // computed, or the first impression would already report
                                    // scroll_back.
                                    adNetwork.isInternalImpressed = true
                                }
                                // The slot opportunity is tracked whatever adNetwork turned out to
                                // be, including null.
                                val eventApp = AnalyticsEvents.AppLovinAdEvents.nativeAdSlotOpportunityFactory(source.name, keyParams)
                                Tracking.trackEvent(eventApp)
                            }
                        }

                    }
                }
            }


            is SearchAction.UpdateKeywordBlock -> {
                // The old block is cleared at once. If the fetch returns null it stays null and
                // KeywordUtils is left unchanged.
                _state.value = _state.value.copy(keywordBlock = null)

                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // The keyword placement id comes from the view model's source with the
                        // KEYWORD_BLOCK format.
                        val keywordBlockModel = KeywordManager.getKeywords(
                            source.name,
                            AdPlacements.placementIdFor(source, AdPlacements.AdFormat.KEYWORD_BLOCK).toString())
                        keywordBlockModel?.let {
                            val keywords = it.keywords
                            keywords.forEachIndexed { index, keyword ->
                                Logger.instance.log("Keyword fetched :: ${keyword.text} @ position $index")
                            }

                            _state.update { it.copy(keywordBlock = keywords) }
                            // the feed's paging source shows its keyword row while the block holds keywords
                            KeywordUtils.keywordMatches = keywords.map { it.text }
                        }
                    }
                }
            }

            is SearchAction.UpdateRecentApps -> {
                // The old list is cleared first, and every emission of the installed-apps flow
                // replaces it.
                _state.value = _state.value.copy(recentApps = null)

                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // The list is filtered by name substrings and cut to at most 4 apps. Only
                        // the Contact match is case-sensitive. An empty emission stores an empty
                        // list, not null.
                        delay(500)
                        val flow = event.getInstalledApps()
                        flow.collect { apps ->
                            val filteredApps: List<InstalledApp>? = when {
                                apps.isNotEmpty() -> {
                                    apps.filter { app ->
                                        app.appName.contains("Contact") ||
                                                app.appName.contains("Chrome", ignoreCase = true) ||
                                                app.appName.contains("Gallery", ignoreCase = true) ||
                                                app.appName.contains("Photo", ignoreCase = true) ||
                                                app.appName.contains("Calculator", ignoreCase = true) ||
                                                app.appName.contains("File", ignoreCase = true) ||
                                                app.appName.contains("Phone", ignoreCase = true) ||
                                                app.appName.contains("Call", ignoreCase = true)
                                    }.take(4)
                                }

                                else -> {
                                    emptyList()
                                }
                            }
                            _state.update { it.copy(recentApps = filteredApps) }
                        }
                    }
                }
            }

            is SearchAction.UpdateNewsContent -> {
                if (event.clearCache) {
                    _state.value = _state.value.copy(newsContent = mutableMapOf())
                }
                val currentState = _state.value
                val prevNewsContent = currentState.newsContent

                val listIndex = event.listIndex
                // The list index is split into blocks of 4. Block 0 reserves positions 1 and 2;
                // block n reserves 4n to 4n+2. For example, listIndex 9 gives block 2, reserving
                // positions 8, 9 and 10.
                val remainder = listIndex / 4
                val nativePos: MutableList<Int> = if (remainder == 0)
                    arrayListOf(1, 2)
                else
                    arrayListOf(remainder * 4, remainder * 4 + 1, remainder * 4 + 2)

                val newPos = prevNewsContent.toMutableMap()

                // Reserved keys are set to null, which drops any older content at those positions
                // until the fetch fills them. Keys the fetch does not fill stay null.
                nativePos.forEach { position ->
                    newPos[position] = null
                }
                _state.value = _state.value.copy(newsContent = newPos)

                // The second argument is 2 for block 0 and 3 otherwise, matching the number of
                // reserved positions. The skip is 3 per earlier block, so block 2 skips 6 vault
                // items.
                val position = if (remainder == 0) 2 else 3
                val skipCount = if (remainder == 0) 0 else remainder * 3
                val pageContentSize = PageContentSize(remainder.toInt(), position, skipCount)

                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        val totalCount = pageContentSize.count
                        val common = ContentVaultManager.getContentVault(totalCount, offset = pageContentSize.skipCount)
                        val items1 = common?.items
                        items1?.let { items ->
                            val iterateTill = kotlin.math.min(totalCount, items.size)
                            for (index in 0 until iterateTill) {
                                val dataToInsert = items[index]
                                // each fetched item takes the next reserved position
                                val listPos = nativePos.removeFirst()
                                // Each item is written through update, so concurrent writes to
                                // other news positions are not lost.
                                _state.update { current ->
                                    val currentNewsContentData = current.newsContent
                                    val newData = currentNewsContentData.toMutableMap()
                                    newData[listPos] = dataToInsert
                                    current.copy(newsContent = newData)
                                }
                            }
                        }
                    }
                }
            }


            is SearchAction.UpdateYahooNativeAds -> {
                // With clearCache every stored ad position is dropped before the new ones are
                // reserved.
                if (event.clearCache) {
                    _state.value = _state.value.copy(nativeAds = mutableMapOf())
                }

                val currentState = _state.value
                val prevAds = currentState.nativeAds

                val index = event.listIndex
                val remainder = index / 4
                // Block 0 reserves positions 0 and 3, and block n reserves 4n+3. For example,
                // listIndex 9 gives block 2 and position 11.
                val nativePos: MutableList<Int> = if (remainder == 0) {
                    arrayListOf(0, 3)
                } else {
                    arrayListOf(remainder * 4 + 3)
                }
                // Reserved positions are set to null and left null if the fetch returns nothing or
                // fewer ads.
                val newPos = prevAds.toMutableMap()
                nativePos.forEach { position ->
                    newPos[position] = null
                }
                _state.value = _state.value.copy(nativeAds = newPos)

                // pageIndex is passed as the requested count and also caps the loop below. So at
                // most pageIndex ads are placed: one per reserved position, two for block 0.
                val pageIndex = if (remainder == 0) 2 else 1

                viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            // Runs on IO. A null response or missing ads list leaves the reserved
                            // positions null.
                            val yahooAdModel: YahooNativeDTO? = YahooNativeRepository.getYahooNative(
                                clientId = pageIndex, eventSource = source.name, placementId = AdPlacements.placementIdFor(source, AdPlacements.AdFormat.NATIVE).toString())
                            val ads = yahooAdModel?.ads
                            ads?.let {
                                val iterateTill = kotlin.math.min(pageIndex, it.size)
                                for (i in 0 until iterateTill) {
                                    val adToInsert = ads[i]
                                    // each fetched ad takes the next reserved position
                                    val listIndexForAd = nativePos.removeFirst()
                                    // Each ad is merged into the latest map through update, so
                                    // concurrent writes to other positions are not lost.
                                    _state.update { current ->
                                        val updatedNativeAds = current.nativeAds
                                        val nativeAdsMap: MutableMap<Int, NativeAdModel?> = updatedNativeAds.toMutableMap()
                                        nativeAdsMap[listIndexForAd] = adToInsert
                                        current.copy(nativeAds = nativeAdsMap)
                                    }
                                }
                            }
                        }
                }
            }

            SearchAction.UpdateAppLovinAds -> {
                viewModelScope.launch {
                    // Fetched ads reach the screen through adsFlow and the combined state, not
                    // through _state.
                    adManager.fetchAds()
                }
            }

            is SearchAction.OpenSearchUrl -> {}
            SearchAction.DisposeAds -> {
                // Runs on a Main scope outside viewModelScope, so it is not cancelled when the
                // view model's scope is. The view model's query is passed to dispose.
                CoroutineScope(Dispatchers.Main).launch {
                    adManager.dispose(query)
                }
            }
            is SearchAction.ScrollToTop -> {
                // The flag is stored as given; nothing here resets it.
                _state.value = _state.value.copy(scrollToTop = event.status)
            }
        }
    }

    @AssistedFactory
    interface SearchViewModelFactory {
        fun create(
            source: EventSource,
            @Assisted("query") query: String,
            @Assisted("slotId") slotId: String
        ): SearchViewModel
    }
}
