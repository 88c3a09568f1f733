package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Shows the keyboard after a short delay when the list is at its first item.
 */
suspend fun searchFocusCoroutine(lazyListState: LazyListState, keyboardController: SoftwareKeyboardController?) {
    Timber.d("jordan debug SearchBar: makeFocus isFirstItemCompletelyVisible isFocused")
    // Gives the list time to settle before its position is read.
    delay(200L)

    // Checked after the delay, so a scroll during the 200 ms wait keeps the keyboard hidden.
    if (lazyListState.firstVisibleItemIndex == 0) {
        keyboardController?.show()
    }
}
