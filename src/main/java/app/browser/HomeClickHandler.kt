package app.browser

import logging.Logger

// Callback class for the Home button
class HomeClickHandler(
    private val callback: (Boolean, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        Logger.info("[CSHSBrowser] Home pressed")
        // Sends false with the reason "home_pressed" to the screen callback.
        callback.invoke(false, "home_pressed")
    }
}
