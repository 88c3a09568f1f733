/*
 * Reports a FAQ click from "app_drawer" through Tracking2, then opens the given URL with
 * WebViewLauncher.
 */
package app.base

import android.content.Context
import app.tracking.WebViewLauncher
import tracking.AnalyticsEvents
import tracking.Tracking2

class OpenFaqLinkAction(
    val context: Context,
    val url: String,
) : () -> Unit {
    override fun invoke() {
        Tracking2.trackEvent(AnalyticsEvents.faqButtonClickedFactory("app_drawer"), false)
        WebViewLauncher.openWebView(context, url)
    }
}
