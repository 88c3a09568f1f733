package app.base

import android.content.Context
import app.tracking.WebViewLauncher
import tracking.AnalyticsEvents
import tracking.Tracker

class OpenFaqLinkAction(
    val context: Context,
    val url: String,
) : () -> Unit {
    override fun invoke() {
        // The click is tracked first, so it is recorded even if the web view fails to open.
        Tracker.track(AnalyticsEvents.faqButtonClickedFactory("app_drawer"), trackSilently = false)
        WebViewLauncher.openWebView(context, url)
    }
}
