package app.search.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Lambda that clears focus and hides the keyboard.
 */
class HideSearchBarAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : () -> Any? { // invoke

    override fun invoke() {
        // Forced, so focus is cleared even if the focused element would keep it.
        focusManager.clearFocus(true)
        // No-op when there is no keyboard controller.
        keyboardController?.hide()
    }

}
