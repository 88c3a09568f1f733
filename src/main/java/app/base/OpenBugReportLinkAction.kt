/*
 * Tracks a privacy-policy click from "app_drawer" through Tracking, then opens the given URL with
 * WebViewLauncher.
 */
package app.base

import android.content.Context
import app.tracking.WebViewLauncher
import tracking.AnalyticsEvents
import tracking.Tracking

class OpenBugReportLinkAction(
    val context: Context,
    val url: String,
) : () -> Unit {
    override fun invoke() {
        Tracking.trackEvent(AnalyticsEvents.privacyPolicyClickedFactory("app_drawer"), false)
        WebViewLauncher.openWebView(context, url)
    }
}
