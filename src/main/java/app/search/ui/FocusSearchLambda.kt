/*
 * Callable that opens the search bar: it sets the shared expanded flag, asks the keyboard to show
 * and moves focus upward, returning whether the focus move succeeded.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import timber.log.Timber

/**
 * Expands the search bar, shows the keyboard and moves focus.
 */
class FocusSearchLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val expanded: MutableState<Boolean>
) : () -> Boolean {

    override fun invoke(): Boolean {
        expanded.value = true
        keyboardController?.show()

        Timber.d("jordan debug SearchBar: makeFocus")

        // The Boolean is moveFocus's own report of whether focus actually moved.
        return focusManager.moveFocus(FocusDirection.Up)
    }
}
