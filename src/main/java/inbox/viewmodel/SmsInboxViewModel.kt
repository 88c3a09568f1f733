/*
 * Drives the SMS inbox screen by paging inbox rows (threads and ad placeholders) from a paging
 * source that is rebuilt on each invalidation, and by exposing one StateFlow that merges locally
 * edited UI state with the sync flag, stored preferences and loaded native ads. UI actions arrive
 * through onEvent, which updates the local state, writes through the DAO or preferences on
 * background coroutines, navigates, and records tracking events. Most list changes take effect by
 * invalidating the current paging source, whose factory reads search text, ad visibility and
 * filter from the merged state at that moment. Ad actions set shared session fields, throttle
 * native ad fetches, record impressions and drive the rewarded and interstitial ad managers.
 */
package inbox.viewmodel

import ads.AdEventParams
import ads.ApplovinInterstitialAdManager
import ads.RewardedAdManager
import ads.RequestQueryBuilder.buildRequestQuery
import app.ads.mediation.ApplovinAdWithId
import app.ads.mediation.NativeAdRepository
import app.data.dao.ItemDao
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore
import logging.Logger
import app.main.EventBus
import repository.MessagesRepository
import app.nativead.model.NativeAd
import session.SessionHolder
import app.sms.ContentProviderSync
import app.sms.MessageTransaction
import app.sms.inbox.AdFreeItemSms
import app.sms.inbox.AdItemSms
import app.sms.inbox.AdPlaceholder
import app.sms.inbox.SmsInboxPagingSource
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import app.sms.inbox.ToolBarState
import app.sms.ui.getAdForPosition
import app.ads.AdRefreshState
import tracking.EventSource
import tracking.Tracking
import tracking.AnalyticsEvents
import tracking.FireImpression
import tracking.TrackingEvents
import app.navigation.Route
import app.tracking.WebViewLauncher
import com.pelnevan.sms.AppConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import android.app.Application
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * messageDao is used directly for paging, search results and counts, while thread edits go through
 * messagesRepo.messageDao.
 */
class SmsInboxViewModel(
    val messageDao: ItemDao,
    private val messagesRepo: MessagesRepository,
    messageTransaction: MessageTransaction,
    val application: Application,
    val contentProviderSync: ContentProviderSync,
    val dataStore: PreferencesDataStore,
) : ViewModel() {

    /**
     * Holds the latest source built by the pager factory; every invalidate in this class goes
     * through it, so it is null until the list is first loaded, and invalidations before then do
     * nothing.
     */
    var searchPagingSource: SmsInboxPagingSource? = null

    /**
     * The factory runs on the first load and after each invalidation, reading state.value at that
     * moment, so a new search text, showAds or filter reaches the list only after an invalidate.
     * It refers to state, declared below, which is safe because the factory runs only once the
     * flow is collected. Initial load and page size are both 12 rows, without placeholders.
     */
    val events: Flow<PagingData<AdPlaceholder>> = Pager(
        config = PagingConfig(pageSize = 12, enablePlaceholders = false, initialLoadSize = 12),
        pagingSourceFactory = {
            SmsInboxPagingSource(
                messageDao, state.value.searchText, application.applicationContext,
                state.value.showAds, state.value.filter
            ).also { searchPagingSource = it }
        }
    ).flow
        .cachedIn(viewModelScope)

    /**
     * Passed as the ad repository's sdkKey and again as the interstitial placementId.
     */
    val senderAddress = "10660"
    private val eventSource = EventSource.INBOX
    /**
     * Its adsFlow feeds the merged state, and RefreshAds calls fetchAds on it.
     */
    val adLoader = NativeAdRepository(
        context = application.applicationContext,
        source = eventSource,
        slotId = 4,
        sdkKey = senderAddress,
        yahooAdUnit = "YOUR_NATIVE_AD_UNIT_ID"
    )
    val appLovinRepository = adLoader.appLovinRepository

    /**
     * The only state onEvent writes; it starts out carrying the paging flow. Many writes copy the
     * merged state back into it, and the combined fields are replaced again on the next combine
     * emission.
     */
    private val mutableState = MutableStateFlow(SmsInboxState(events))

    // Merges the local UI state with the sync, preference and ad flows
    val state: StateFlow<SmsInboxState> = combine(
        mutableState,
        EventBus.syncing,
        dataStore.intFlowById,
        dataStore.boolFlow,
        dataStore.counterFlow,
        dataStore.longFlow,
        dataStore.boolFlowDefaultTrue,
        adLoader.adsFlow
    ) { args: Array<Any> ->
        val state = args[0] as SmsInboxState
        // Indices follow the order of the combine arguments: 0 local state, 1 syncing, 2
        // intFlowById, 3 boolFlow, 4 counterFlow, 5 longFlow, 6 boolFlowDefaultTrue, 7 adsFlow;
        // reordering the flows without changing these casts breaks them.
        val ads = args[7] as List<Any>

        // A list of zero or one ad becomes null, so one loaded ad gives null and two give a
        // two-element list. With WhileSubscribed, the combine runs only while the state is
        // collected; until then state.value is the default SmsInboxState(), which has no paging
        // flow.
        state.copy(
            ads = if (ads.size <= 1) null else ads,
            syncOngoing = args[1] as Boolean,
            openCount = args[2] as Int,
            threadOpenCount = args[4] as Int,
            seenRatingPrompt = args[3] as Boolean,
            lastRewardAdWatchedTime = args[5] as Long,
            contentProviderSync = contentProviderSync,
            showAds = args[6] as Boolean
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        SmsInboxState()
    )

    /**
     * Starts four long-running collectors on the IO dispatcher, all cancelled with viewModelScope.
     */
    init {
        var pendingRefresh: Job? = null
        var lastUpdateMillis = System.currentTimeMillis()
        var isFirstEmission = true
        // Shares viewModelScope's job, so refresh jobs started here are cancelled with the view
        // model, but they run on Default.
        val refreshScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.Default)
        // Refreshes the inbox when an update is detected, skipping the initial value
        viewModelScope.launch(Dispatchers.IO) {
            // The collector receives the stored value at once, and that first value is skipped;
            // later values trigger a refresh only when true.
            dataStore.boolFlow.collect { detected ->
                if (isFirstEmission) {
                    isFirstEmission = false
                    return@collect
                }
                if (!detected) return@collect
                lastUpdateMillis = System.currentTimeMillis()
                // Cancelling the previous job drops a refresh that has not started yet, so close
                // true values do not queue several bumps.
                pendingRefresh?.cancel()
                pendingRefresh = refreshScope.launch { bumpRefreshCount() }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Each time syncing turns false, the list is rebuilt so it shows the data the sync
            // wrote.
            EventBus.syncing.collect { syncing ->
                if (!syncing) searchPagingSource?.invalidate()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Any value from this flow, true or false, rebuilds the list.
            dataStore.boolFlowDefaultTrue.collect { searchPagingSource?.invalidate() }
        }
        // Every change to the threads or messages (a received message, pin, mark, restore, sync)
        // reloads the list.
        viewModelScope.launch(Dispatchers.IO) { detectInboxUpdates(this@SmsInboxViewModel, viewModelScope) }
    }

    /**
     * Copies the merged state, so besides clearing the selection it writes the current combined
     * fields back into the local state.
     */
    private fun resetToMenu() {
        mutableState.value = state.value.copy(
            selectedThreads = emptyList(),
            toolBarState = ToolBarState.MENU
        )
    }

    /**
     * Reads the stored value once; a missing value stores 0, otherwise one more, so 4 becomes 5.
     */
    private suspend fun incrementKeyCounter(dataStore: PreferencesDataStore) {
        dataStore.setInt(
            keyName = PreferenceKeys.threadOpenCount,
            value = dataStore.observeKey(PreferenceKeys.threadOpenCount).first()?.plus(1) ?: 0
        )
    }

    /**
     * refresh stays true until the UI sends SmsInboxAction.Refresh, and updateCount is taken from
     * the merged state and raised by one, so 3 becomes 4.
     */
    fun bumpRefreshCount() {
        mutableState.value = mutableState.value.copy(
            refresh = true,
            updateCount = state.value.updateCount + 1
        )
        searchPagingSource?.invalidate()   // a new source reads the current search text and filter
    }

    /**
     * Runs on the caller's thread; work on the database starts in new
     * CoroutineScope(Dispatchers.IO) scopes that are not tied to viewModelScope, so clearing the
     * view model does not cancel that work.
     */
    fun onEvent(event: SmsInboxAction) {
        when (event) {
            is SmsInboxAction.OpenComposer -> {
                // Uses thread_id -1 instead of the id of an existing thread.
                event.navHost.navigate(
                    Route.Chat.route + "?thread_id=-1"
                )
                Tracking.trackEvent(AnalyticsEvents.smsComposerOpened)
            }

            is SmsInboxAction.UpdateState -> {
                // Compared before the assignment, because afterwards the local state already holds
                // the caller's text.
                val searchChanged = event.state.searchText != state.value.searchText
                mutableState.value = event.state
                if (searchChanged) searchPagingSource?.invalidate()   // leaving search shows every thread again
            }

            SmsInboxAction.MarkAsRead -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // The selection is read when the coroutine runs. A thread id with rows in
                    // countById has those rows cleared; otherwise the row keyed by lastMessageId,
                    // converted to Int, is deleted, and a null lastMessageId leaves the thread
                    // unchanged.
                    for (thread in state.value.selectedThreads) {
                        val dao = messagesRepo.messageDao
                        if (dao.countById(thread.threadId) > 0)
                            dao.clearById(thread.threadId)
                        else thread.lastMessageId?.let { dao.delete(it.toInt()) }
                    }
                    resetToMenu()
                }
                Tracking.trackEvent(AnalyticsEvents.inboxMarkUnreadClicked)
            }

            SmsInboxAction.PinThreads -> {
                CoroutineScope(Dispatchers.IO).launch {
                    for (thread in state.value.selectedThreads) {
                        // Each thread flips on its own, so a selection of one pinned and one
                        // unpinned thread swaps both instead of making them the same; ids with no
                        // entry are skipped.
                        val threadId = thread.threadId.toInt()
                        val threadItem = messagesRepo.messageDao.findEntry(threadId)
                        threadItem?.let { thr ->
                            messagesRepo.messageDao.setFlag(threadId, !thr.isPinned)
                        }
                    }
                    resetToMenu()
                }
                Tracking.trackEvent(AnalyticsEvents.inboxPinThreads)
            }

            is SmsInboxAction.UpdateSearchText -> {
                // The text is set at once so the field reflects the keystroke; the results query
                // and the list rebuild follow on IO, one coroutine per call.
                mutableState.value = state.value.copy(searchText = event.text)
                CoroutineScope(Dispatchers.IO).launch {
                    val results = messageDao.getMapByKey(event.text)
                    mutableState.value = state.value.copy(searchResults = results)
                    bumpRefreshCount()
                }
            }

            SmsInboxAction.DeleteThreads -> {
                CoroutineScope(Dispatchers.IO).launch {
                    // Each selected thread goes through setEnabled with true before the list is
                    // invalidated and the selection cleared.
                    for (thread in state.value.selectedThreads) {
                        messagesRepo.messageDao.setEnabled(thread.threadId, true)
                    }
                    searchPagingSource?.invalidate()   // the list reloads without them
                    resetToMenu()
                }
                Tracking.trackEvent(AnalyticsEvents.inboxDeleteThread)
            }

            is SmsInboxAction.SelectThread -> {
                // In search mode, a tap only switches the toolbar to MENU and leaves the selection
                // unchanged.
                if (state.value.toolBarState == ToolBarState.SEARCH) {
                    mutableState.value = state.value.copy(toolBarState = ToolBarState.MENU)
                    return
                }
                // Works on a copy so the list inside the current state is never mutated;
                // membership is tested by equality, so a second tap deselects.
                val selectedThreads = ArrayList(state.value.selectedThreads)
                if (selectedThreads.contains(event.thread))
                    selectedThreads.remove(event.thread)
                else
                    selectedThreads.add(event.thread)

                mutableState.value = state.value.copy(selectedThreads = selectedThreads)

                // Deselecting the last thread returns to MENU: a selection of [A], tapped on A,
                // becomes [] and the toolbar MENU. Adding a thread does not switch to SELECTED;
                // that happens in ToggleSelectModeState.
                if (selectedThreads.size == 0) {
                    mutableState.value = mutableState.value.copy(toolBarState = ToolBarState.MENU)
                }
            }

            SmsInboxAction.ToggleSelectModeState -> {
                // Enters SELECTED only from states other than SELECTED and SEARCH; from either of
                // those it clears the selection and returns to MENU.
                if (state.value.toolBarState != ToolBarState.SELECTED &&
                    state.value.toolBarState != ToolBarState.SEARCH
                ) {
                    mutableState.value = state.value.copy(toolBarState = ToolBarState.SELECTED)
                    Tracking.trackEvent(AnalyticsEvents.inboxLongPressMenuOpened)
                } else {
                    resetToMenu()
                }
            }

            SmsInboxAction.RefreshSmsInbox -> {
                Tracking.trackEvent(AnalyticsEvents.inboxRefresh)
                // Shows the refreshing indicator for a fixed second, then raises refresh; it does
                // not invalidate the paging source itself.
                viewModelScope.launch {
                    mutableState.value = state.value.copy(refreshing = true)
                    delay(1000)
                    mutableState.value = state.value.copy(refreshing = false, refresh = true)
                }
            }

            is SmsInboxAction.OpenThread -> {
                // A thread titled exactly "News Brief" opens with bot_thread=true, whatever the
                // toolbar state.
                val safeArgs = event.thread.title == "News Brief"
                if (safeArgs) event.navHost.navigate(
                    Route.Chat.route + "?thread_id=${event.thread.threadId}" +
                            "&bot_thread=true"
                )
                else {
                    // Only in search mode with a matched message is its timestamp passed as
                    // message_time.
                    val shouldOpenDateFilteredChat =
                        state.value.toolBarState == ToolBarState.SEARCH && event.message != null
                    if (shouldOpenDateFilteredChat)
                        event.navHost.navigate(
                            Route.Chat.route + "?thread_id=${event.thread.threadId}" +
                                    "&message_time=${event.message?.timestamp}"
                        )
                    else event.navHost.navigate(
                        Route.Chat.route + "?thread_id=${event.thread.threadId}"
                    )
                }
                // The open counter is raised one second after navigation, on IO.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000L)
                    incrementKeyCounter(dataStore)
                }
            }

            is SmsInboxAction.RefreshAds -> {
                Logger.info("jdoe Refreshing ads for ${event.source}")
                // Each request starts a new ad session; the source and UUID set here go into the
                // adSlotId of later impression and opportunity events.
                SessionHolder.eventSource = event.source
                SessionHolder.adSessionId = UUID.randomUUID()
                // True only while ads are hidden and at least cacheTtlMillis has passed since the
                // last watched reward; for example, with a TTL of 60 000 ms, a reward watched 90
                // 000 ms ago and showAds false, ads come back.
                val reenableAds = System.currentTimeMillis() - state.value.lastRewardAdWatchedTime >= AppConfiguration.cacheTtlMillis && !state.value.showAds
                // Re-enabling stores showAds, asks for the rewarded-ad prompt, sets the shared
                // refreshing flag and runs the inbox refresh indicator.
                if (reenableAds) {
                    dataStore.setBoolean(PreferenceKeys.showAds, true)
                    mutableState.value = mutableState.value.copy(
                        showAds = true,
                        showRewardedAdPrompt = true
                    )
                    EventBus.refreshingState.value = true
                    onEvent(SmsInboxAction.RefreshSmsInbox)
                }
                // reenableAds is tested as well, because the local showAds write need not have
                // reached state.value yet.
                if (reenableAds || state.value.showAds) {
                    // AdRefreshState is shared, so repeated requests from any source within 1 s
                    // collapse into one fetch. For example, a request 800 ms after the previous
                    // one is skipped, and one at 1 200 ms fetches.
                    val lastRequest = AdRefreshState.lastRefreshMillis
                    val millisSinceLastRequest = System.currentTimeMillis() - lastRequest
                    // The comparison is strict, so a request exactly 1 000 ms after the previous
                    // one is also skipped.
                    val shouldRefreshAdForThisRequest = millisSinceLastRequest > 1_000
                    if (shouldRefreshAdForThisRequest) {
                        Logger.debug("jdoe Will refresh ads for this request, as it's been more than 1s since last request")
                        Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.inboxNativeAdRequestedFactory(event.source), false)
                        // The timestamp is stored before fetchAds, so a request arriving during
                        // the fetch sees it and is skipped.
                        AdRefreshState.lastRefreshMillis = System.currentTimeMillis()
                        adLoader.fetchAds()
                    } else Logger.debug("jdoe Will not refresh ads for this request, as this is another request inside 1s")
                } else Logger.debug("Will not fetch ads, user in ad free mode")

                // Runs on every RefreshAds, ad-free or not, storing the DAO count in the shared
                // openCount counter.
                CoroutineScope(Dispatchers.IO).launch {
                    val openCount = messageDao.getCount()
                    AppConfiguration.Counters.openCount = openCount
                }
            }

            is SmsInboxAction.RecordAdImpression -> {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        delay(1_000)
                        // Because combine turns a one-ad list into null, adItems here is either 0
                        // or at least 2.
                        val adItems = state.value.ads?.size ?: 0
                        // Without several loaded ads, wait longer before recording
                        delay(if (adItems > 1) 0L else 3_000L)
                        // The placement is always this view model's INBOX source name;
                        // event.source appears only inside adSlotId.
                        val eventSource = this@SmsInboxViewModel.eventSource.name
                        val item = event.placeholder
                        // Only AdItemSms and AdFreeItemSms placeholders produce events; any other
                        // placeholder records nothing.
                        if (item is AdItemSms) {
                            val ads = state.value.ads
                            val ad = if (ads != null) getAdForPosition(event.index, ads) else null
                            // adSlotId joins source name, index and session id, so index 7 gives
                            // "<source>_7_<uuid>". isRecycled is true only above index 25: 26
                            // gives "true", 25 gives "false".
                            val data = hashMapOf<String, Any?>(
                                "adPositionIndex" to event.index.toString(),
                                "isAdFree" to "FALSE",
                                "adUnitId" to "YOUR_NATIVE_AD_UNIT_ID",
                                "placement" to eventSource,
                                "adSlotId" to "${event.source.name}_${event.index}_${SessionHolder.adSessionId}",
                                "isRecycled" to (event.index > 25).toString(),
                                "eventSource" to SessionHolder.eventSource
                            )
                            // A NativeAd logs its impression and fires its impression URL; the
                            // slot-opportunity event below is sent for every ad type and when no
                            // ad is found.
                            if (ad is NativeAd) {
                                Logger.debug("jdoe Recording inbox opportunity NativeAd")
                                TrackingEvents.YahooNativeAdEvents.logNativeAdImpression(event.index, eventSource, ad.adId.toString())
                                FireImpression(ad.impressionUrl).fire()
                            } else if (ad is ApplovinAdWithId) {
                                Logger.debug("jdoe Recording inbox opportunity ApplovinAdWithId")
                                // Age is measured from the ad's load time to now.
                                val adAgeMillis = System.currentTimeMillis() - ad.adLoadedTimestamp
                                val adId = ad.adId
                                Logger.debug("jdoe Recording AppLovin native ad impression for adId: $adId")
                                val params = AdEventParams.buildParams(ad.ad, adId, ad.appLovinPlacementId, null)
                                params["adAgeMillis"] = adAgeMillis.toString()
                                params["adPositionIndex"] = event.index.toString()
                                params["adId"] = adId
                                params["placement"] = eventSource
                                params["isRecycled"] = (event.index > 25).toString()
                                params["adSlotId"] = "${event.source.name}_${event.index}_${SessionHolder.adSessionId}"
                                params["eventSource"] = SessionHolder.eventSource
                                // An ad this code has already recorded gives scroll_back;
                                // otherwise index below 6 gives initial_load and 6 or more gives
                                // scroll, so a first record at index 3 is initial_load, at index 8
                                // scroll, and any later record of the same ad scroll_back.
                                val scrollBehavior = if (ad.isInternalImpressed) "scroll_back"
                                else if (event.index < 6) "initial_load"
                                else "scroll"
                                params["scrollBehavior"] = scrollBehavior
                                Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.nativeAdImpressionFactory(eventSource, params), false)
                                // For AppLovin ads the opportunity event's isRecycled comes from
                                // ad.isImpressed, not from the index rule used in the impression
                                // event.
                                data["isRecycled"] = ad.isImpressed.toString()
                                data["adAgeMillis"] = adAgeMillis.toString()
                                data["scrollBehavior"] = scrollBehavior
                                // Set only after the impression event, so the current record still
                                // reports its first-time scroll behavior.
                                ad.isInternalImpressed = true
                            }
                            Logger.debug("jdoe Recording inbox opportunity")
                            Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.nativeAdSlotOpportunityFactory(eventSource, data), false)
                        } else if (item is AdFreeItemSms) {
                            val userType = "TRUE"
                            val data = hashMapOf<String, Any?>(
                                "adPositionIndex" to event.index.toString(),
                                "isAdFree" to userType,
                                "adUnitId" to "YOUR_NATIVE_AD_UNIT_ID",
                                "placement" to eventSource,
                                "adSlotId" to "${event.source.name}_${event.index}_${SessionHolder.adSessionId}"
                            )
                            Tracking.trackEvent(AnalyticsEvents.AppLovinAdEvents.nativeAdSlotOpportunityFactory(eventSource, data), false)
                        }
                    }
                }
            }

            is SmsInboxAction.OpenNativeAd -> {
                // Logs the click under the INBOX placement, then opens the ad's click URL through
                // the application context.
                val placement = eventSource.name
                TrackingEvents.YahooNativeAdEvents.logNativeAdClick(event.index, placement, event.ad.adId.toString())
                WebViewLauncher.openWebView(application.applicationContext, event.ad.clickUrl)
            }

            is SmsInboxAction.Refresh -> {
                // Clears the flag raised by bumpRefreshCount or RefreshSmsInbox once the UI has
                // handled it.
                mutableState.value = state.value.copy(refresh = false)
            }

            is SmsInboxAction.MarkRatingsPromptAsSeen -> {
                dataStore.setBoolean(PreferenceKeys.seenRatingPrompt, true)
            }

            is SmsInboxAction.FilterInbox -> {
                // The filter is stored first so that the next paging source built by the factory
                // reads it; a filter named Unread gives the ad source "tab_change_unread". Without
                // resetPager the list keeps its rows until the next invalidation.
                mutableState.value = state.value.copy(filter = event.filter)
                val tabSource = "tab_change_${event.filter}".lowercase(Locale.ROOT)
                onEvent(SmsInboxAction.RefreshAds(tabSource))
                if (event.resetPager) {
                    searchPagingSource?.invalidate()
                }
            }

            is SmsInboxAction.InvalidatePagingSource -> {
                searchPagingSource?.invalidate()
            }

            SmsInboxAction.SyncContentProvider -> {
                // Runs on the main dispatcher in a scope not tied to viewModelScope.
                CoroutineScope(Dispatchers.Main).launch {
                    contentProviderSync.sync()
                }
            }

            is SmsInboxAction.HideAds -> {
                // Stored and applied locally before the refresh indicator runs, so RefreshAds sees
                // showAds false at once.
                dataStore.setBoolean(PreferenceKeys.showAds, false)
                mutableState.value = state.value.copy(showAds = false)
                onEvent(SmsInboxAction.RefreshSmsInbox)
            }

            is SmsInboxAction.UpdateLastRewardAdWatchedTime -> {
                // The combine replaces lastRewardAdWatchedTime with the longFlow value on each
                // emission, so this local copy holds only until that flow emits.
                mutableState.value = state.value.copy(lastRewardAdWatchedTime = event.time)
                dataStore.setLong(PreferenceKeys.lastRewardAdWatchedTime, event.time)
            }

            is SmsInboxAction.InitializeRewardAd -> {
                // initialize reward ad
                RewardedAdManager.placementSource = event.source.name
                // Nothing happens while a rewarded ad exists. When the SDK is ready the manager
                // starts directly; otherwise the SDK is initialized with a key read from a string
                // resource and the "max" mediation provider, and the manager starts in the
                // completion callback.
                if (RewardedAdManager.rewardedAd == null) {
                    if (AppLovinSdk.getInstance(event.activity).isInitialized) {
                        RewardedAdManager.initialize(event.activity)
                        return
                    }
                    val configuration = AppLovinSdkInitializationConfiguration.builder(
                        event.activity.getString(2131951665),
                        event.activity
                    ).setMediationProvider("max").build()
                    AppLovinSdk.getInstance(event.activity).initialize(configuration) {
                        RewardedAdManager.initialize(event.activity)
                    }
                }
            }

            is SmsInboxAction.DisposeRewardAd -> {
                // Listeners are removed before destroy so no callback reaches the dropped ad;
                // setting it to null lets the next InitializeRewardAd create a new one.
                RewardedAdManager.adJob?.cancel()
                RewardedAdManager.rewardedAd?.setListener(null)
                RewardedAdManager.rewardedAd?.setRevenueListener(null)
                RewardedAdManager.rewardedAd?.destroy()
                RewardedAdManager.rewardedAd = null
                Logger.debug("Applovin Rewarded Ad Manager Disposed")
            }

            is SmsInboxAction.ShowRewardAd -> {
                // While rewarded ads are disabled the caller is told at once, and no reward
                // callback is set.
                if (!RewardedAdManager.rewardedAdsEnabled.value) {
                    event.onFailedToShow()
                    return
                }
                // Set before the load check, so it is in place when the shown ad grants the
                // reward; it hides the prompt, stops refreshing and marks the reward as earned.
                RewardedAdManager.rewardCallback = { _: Int, _: String ->
                    mutableState.value = state.value.copy(showRewardedAdPrompt = false)
                    EventBus.refreshingState.value = false
                    EventBus.rewardEarned.value = true
                    event.onAdWatched()
                }
                // When no ad is loaded (no fill), the prompt hears that it failed, so its spinner stops.
                if (!RewardedAdManager.isLoaded.value) {
                    event.onFailedToShow()
                    return
                }
                if (RewardedAdManager.isLoaded.value) {
                    // Shows with the placement stored during InitializeRewardAd and a query built
                    // from the manager's requestId.
                    RewardedAdManager.rewardedAd?.showAd(
                        RewardedAdManager.placementSource,
                        buildRequestQuery(RewardedAdManager.requestId)
                    )
                }
            }

            is SmsInboxAction.InitializeInterstitialAd -> {
                // The placement id is senderAddress, the same value passed to the native ad
                // repository as sdkKey.
                ApplovinInterstitialAdManager.initialize(
                    activity = event.activity,
                    adUnitID = "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    source = event.source,
                    placementId = senderAddress
                )
            }

            is SmsInboxAction.ShowInterstitialAd -> {
                // Dismissing the interstitial makes the same state changes as earning a reward,
                // including EventBus.rewardEarned; if no ad is shown, onFailedToShow runs instead.
                ApplovinInterstitialAdManager.showAd(
                    onDismiss = {
                        mutableState.value = state.value.copy(showRewardedAdPrompt = false)
                        EventBus.refreshingState.value = false
                        EventBus.rewardEarned.value = true
                        event.onAdCompleted()
                    },
                    onNotShown = { event.onFailedToShow() },
                    adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    activity = event.activity
                )
            }

            else -> {}
        }
    }
}
