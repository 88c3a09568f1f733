/*
 * Logs an analytics event built from the launching intent's "log" extra when present, then
 * launches StartingDestinationSetup in the helper view model's scope whether or not the extra
 * exists.
 */
package app.main

import androidx.lifecycle.viewModelScope
import com.pelnevan.sms.StartingDestinationSetup
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.Tracking2

fun InboxLoadingHost.standaloneLogCoroutine() {
    val extras = activity.intent.extras
    val startFromExtras = extras?.getString("log")

    val viewModel = getViewModel()
    if (startFromExtras != null) {
        Tracking2.trackEvent(AnalyticsEvents.fromIntentFactory(startFromExtras), false)
    }

    viewModel.viewModelScope.launch {
        StartingDestinationSetup(viewModel).run()
    }
}
