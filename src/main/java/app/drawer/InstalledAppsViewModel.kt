/*
 * Holds the app drawer's state as paired mutable and read-only flows, and passes itself to
 * background jobs that load apps, fetch search results and run the nag checks. Creating it starts
 * the nag check and the first app load. A change to the search text records the query and its
 * first character, then starts a result fetch. clearSuggestions empties the three suggestion
 * holders inside the current uiState value.
 */
package app.drawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apps.HotseatManager
import app.apps.InstalledApp
import app.prefs.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.Logger2

class InstalledAppsViewModel(
    val repository: HotseatManager,
    val searchRepository: SuggestionRequest,
    val tinyDbRepository: AppRepository
) : ViewModel() {

    /**
     * Written by the drawer jobs; views read it through uiState.
     */
    val mutableUiState = MutableStateFlow(AppDrawerStates())
    /**
     * This is the same instance as mutableUiState, typed read-only; its fields are still mutable
     * holders, as clearSuggestions shows.
     */
    val uiState: StateFlow<AppDrawerStates> = mutableUiState

    /**
     * Set to true by the first refreshApps call and not reset anywhere in this class, so later
     * refreshes return at once.
     */
    val mutableIsRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = mutableIsRefreshing

    val mutableSuggestions = MutableStateFlow<List<InstalledApp>>(listOf())
    val mutableSearchText = MutableStateFlow("")
    @JvmField
    val searchQuery = mutableSearchText
    val suggestions: StateFlow<List<InstalledApp>> = mutableSuggestions

    val mutableIsInSearch = MutableStateFlow(false)
    val isInSearch: StateFlow<Boolean> = mutableIsInSearch

    /**
     * Starting at null gives three states: unset, true and false.
     */
    val mutableError = MutableStateFlow<Boolean?>(null)
    val error: StateFlow<Boolean?> = mutableError

    /**
     * Written only for a non-empty query, so "maps" gives "m", and clearing to "" keeps "m".
     */
    private val mutableFirstLetter = MutableStateFlow("")
    val firstLetter: StateFlow<String> = mutableFirstLetter

    // The drawer header shows while expanded and not pinned.
    val isHeaderPinned: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Nothing in this class writes either flag, so the header stays unpinned and expanded.
     */
    val isHeaderExpanded: StateFlow<Boolean> = MutableStateFlow(true)

    /**
     * The nag check runs off the main thread, and the app list starts loading, when the view
     * model is created.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The inner launch is a child of viewModelScope, not of the outer coroutine, so the
            // check runs as its own job.
            viewModelScope.launch(Dispatchers.IO) {
                CheckDefaultNagFinishedJob(this@InstalledAppsViewModel).run()
            }
        }
        // This does not wait for the nag check; both run in parallel.
        refreshApps()
    }

    /**
     * Starts collecting the installed apps into suggestions, once; later calls do nothing.
     */
    fun refreshApps() {
        // The flag is set below, after the first launch, so any later call stops here.
        if (mutableIsRefreshing.value) return
        viewModelScope.launch(Dispatchers.IO) {
            // The trailing callback is empty, so nothing comes back through it.
            CollectAllAppsCoroutine(this@InstalledAppsViewModel) {}.invoke()
        }
        mutableIsRefreshing.value = true
    }

    /**
     * Clearing still launches a fetch, with an empty query and no placement id.
     */
    fun clearSearch() = onSearchQueryChanged(null, "")

    fun onSearchQueryChanged(placementId: String?, newQuery: String) {
        mutableSearchText.value = newQuery
        mutableSearchText.value.takeIf { it.isNotEmpty() }?.let {
            mutableFirstLetter.value = it.first().toString()
        }
        // Each change launches its own fetch on viewModelScope's main dispatcher, and none is
        // cancelled here.
        viewModelScope.launch {
            FetchResultsCoroutine(this@InstalledAppsViewModel, placementId)()
        }
    }

    fun addToRecentSearch(value: String) {
        viewModelScope.launch(Dispatchers.IO) {
            tinyDbRepository.addRecentSearch(value)
        }
    }

    /**
     * Suspending only in signature: both jobs are launched and the call returns without waiting;
     * params reach only the remind-later job.
     */
    suspend fun runSearch(params: AppItemStyle) {
        viewModelScope.launch(Dispatchers.IO) {
            CheckDefaultNagFinishedJob(this@InstalledAppsViewModel).run()
        }
        viewModelScope.launch(Dispatchers.IO) {
            CheckRemindLaterJob(this@InstalledAppsViewModel, params).run()
        }
    }

    fun clearSuggestions() {
        Logger2.d("InstalledAppsViewModel Clearing search suggestions")
        viewModelScope.launch {
            // Each holder gets an empty value; the launch runs on viewModelScope's main
            // dispatcher.
            uiState.value.installedApps.value = AppDrawerYahooSuggestions(listOf())
            uiState.value.webSuggestions.value = AppDrawerWebSuggestions(listOf())
            uiState.value.playStoreSuggestions.value = AppDrawerPlayStoreSuggestions()
        }
    }
}
