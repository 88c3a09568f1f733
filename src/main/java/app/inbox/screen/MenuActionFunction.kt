package app.inbox.screen

import android.content.Context
import tracking.AnalyticsEvents
import tracking.Tracking2
import app.tracking.WebViewLauncher

/**
 * Zero-argument action chosen by mode: 0 opens a URL and logs the click. receiver and payload are
 * cast to match the mode, so a mismatched pair throws ClassCastException.
 */
class MenuActionFunction(
    private val mode: Int,
    private val receiver: Any,
    private val payload: Any?
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Open URL
                val context = receiver as Context
                val url = payload as String

                WebViewLauncher.openWebView(context, url)

                val event = AnalyticsEvents.privacyPolicyClickedFactory("user_menu")
                Tracking2.trackEvent(event, false)
            }

            else -> {
                // The other mode was Compose's own accessibility scroll reporting, merged into this
                // class by the obfuscation; Compose runs it itself and nothing here creates it.
            }
        }
    }
}
