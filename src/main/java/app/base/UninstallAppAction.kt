@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.Tracking2

internal class UninstallAppAction(
    private val items: List<String>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val state: SheetState,
) : () -> Unit {
    override fun invoke() {
        // Tracking runs and state.hide() is launched before the uninstall screen starts; the
        // coroutine is not awaited.
        val argument = selectedIssuesArgs(items)
        val event = AnalyticsEvents.LauncherSettings.appInfoButtonClicked(argument)
        Tracking2.trackEvent(event, false)
        scope.launch { state.hide() }
        val intent = Intent("android.intent.action.DELETE")
        // The package: URI points at this app's own package name.
        intent.data = Uri.parse("package:${context.packageName}")
        intent.putExtra("android.intent.extra.RETURN_RESULT", true)
        context.startActivity(intent)
    }
}
