package app.drawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apps.HotseatManager
import app.apps.InstalledApp
import app.logging.Logger2
import app.prefs.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InstalledAppsViewModel(
    private val repository: HotseatManager,
    private val searchRepository: SuggestionRequest,
    private val tinyDbRepository: AppRepository
) : ViewModel() {

    /**
     * Writable only here; views read it through uiState.
     */
    private val mutableUiState = MutableStateFlow(AppDrawerStates())
    val uiState: StateFlow<AppDrawerStates> = mutableUiState

    private val mutableIsRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = mutableIsRefreshing

    private val mutableSuggestions = MutableStateFlow<List<InstalledApp>>(listOf())
    /**
     * No public flow for the text; only its first letter is exposed.
     */
    private val mutableSearchText = MutableStateFlow("")
    val suggestions: StateFlow<List<InstalledApp>> = mutableSuggestions

    private val mutableIsInSearch = MutableStateFlow(false)
    val isInSearch: StateFlow<Boolean> = mutableIsInSearch

    private val mutableError = MutableStateFlow<Boolean?>(null)
    val error: StateFlow<Boolean?> = mutableError

    private val mutableFirstLetter = MutableStateFlow("")
    val firstLetter: StateFlow<String> = mutableFirstLetter

    /**
     * The nag check runs off the main thread when the view model is created.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelScope.launch(Dispatchers.IO) {
                CheckDefaultNagFinishedJob()
            }
        }
    }

    fun onSearchQueryChanged(placementId: String, newQuery: String) {
        mutableSearchText.value = newQuery
        // An empty query leaves firstLetter at its previous value.
        mutableSearchText.value.takeIf { it.isNotEmpty() }?.let {
            mutableFirstLetter.value = it.first().toString()
        }
        // Each change launches its own fetch; earlier fetches are not cancelled.
        viewModelScope.launch {
            FetchSuggestions(placementId)
        }
    }

    fun addToRecentSearch(value: String) {
        // The write runs on the IO dispatcher so the caller is not blocked.
        viewModelScope.launch(Dispatchers.IO) {
            tinyDbRepository.addRecentSearch(value)
        }
    }

    /**
     * Returns once both jobs are launched, not when they finish; they run concurrently.
     */
    suspend fun runSearch(params: SearchParams) {
        viewModelScope.launch(Dispatchers.IO) {
            CheckDefaultNagFinishedJob()
        }
        viewModelScope.launch(Dispatchers.IO) {
            CheckRemindLaterJob(params)
        }
    }

    fun clearSuggestions() {
        Logger2.d("InstalledAppsViewModel Clearing search suggestions")
        viewModelScope.launch {
            // Writes into holders inside the current state rather than emitting a new
            // AppDrawerStates.
            uiState.value.yahooSuggestions.value = YahooSuggestions(listOf())
            uiState.value.webSuggestions.value = WebSuggestions(listOf())
            uiState.value.playStoreSuggestions.value = PlayStoreSuggestions(isLoading = false)
        }
    }
}
