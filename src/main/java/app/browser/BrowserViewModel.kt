package app.browser

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for managing browser UI state with StateFlow
 */
class BrowserViewModel : ViewModel() {
    // Address to load: a typed URL or a built search URL
    val _queryState = MutableStateFlow("")
    /**
     * Read-only view for observers; SearchSubmitHandler writes _queryState directly.
     */
    val queryState: StateFlow<String> = _queryState.asStateFlow()
    
    // URL bar state
    val _urlBarState = MutableStateFlow("")
    /**
     * BrowserWebViewClient writes _urlBarState on every page start.
     */
    val urlBarState: StateFlow<String> = _urlBarState.asStateFlow()
}
