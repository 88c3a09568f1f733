/*
 * Logs an app-info click carrying the selected issues, starts state.b() in the given scope without
 * waiting for it, then asks the system to uninstall this app and return a result.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import q0.l3_2
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class UninstallAppAction(
    private val items: List<String>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val state: l3_2,
) : () -> Unit {
    override fun invoke() {
        val argument = selectedIssuesArgs(items)
        val event = AnalyticsEvents.LauncherSettings.appInfoButtonClicked(argument)
        Tracking2.trackEvent(event, false)
        // launch returns at once, so the uninstall prompt can open while b() is still running.
        scope.launch { state.b() }
        val intent = Intent("android.intent.action.DELETE")
        intent.data = Uri.parse("package:${context.packageName}")
        intent.putExtra("android.intent.extra.RETURN_RESULT", true)
        context.startActivity(intent)
    }
}
