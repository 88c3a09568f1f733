/*
 * Records an uninstall-button click event built from the package list, starts hiding the bottom
 * sheet, then opens the system uninstall screen for this app's own package.
 */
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
import tracking.TrackingEvent

class UninstallAppAction2(
    private val packageNames: List<String>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onFinished: SheetState,
) : () -> Unit {

    override fun invoke() {
        // The package names feed only the tracking arguments. They play no part in choosing what
        // is uninstalled.
        val argsNew = selectedIssuesArgs(packageNames)
        val trackingEvent: TrackingEvent = AnalyticsEvents.AppInfoEvents.uninstallAppButtonClickedSettingSecondFactory(
            HashMap(argsNew)
        )
        Tracking2.trackEvent(trackingEvent, false)

        // hide() suspends, so it runs in a launched coroutine. startActivity below does not wait
        // for the sheet to finish hiding.
        scope.launch {
            onFinished.hide()
        }
        val intent = Intent(Intent.ACTION_DELETE).apply {
            // The package URI comes from the context's own packageName, so the target is the
            // running app itself.
            data = Uri.parse("package:${context.packageName}")
            // Ask the uninstaller to report its result
            putExtra(Intent.EXTRA_RETURN_RESULT, true)
        }
        context.startActivity(intent)
    }
}
