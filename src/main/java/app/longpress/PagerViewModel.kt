/*
 * Exposes the pager's maximum page count as read-only state and starts loading the stored value
 * when the view model is created.
 */
package app.longpress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apps.HotseatManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PagerViewModel(val repository: HotseatManager) : ViewModel() {
    // Starts at four pages until the stored page count has been loaded.
    val _maxPageCount: MutableStateFlow<Int> = MutableStateFlow(4)
    val maxPageCount: StateFlow<Int> = _maxPageCount.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so the collection stops when the view model is cleared.
            InitialMaxPageCountJob(this@PagerViewModel).execute()
        }
    }
}
