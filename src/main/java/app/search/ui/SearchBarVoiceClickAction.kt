/*
 * Records INPUT_BAR_VOICE as the search source through AnalyticsTracker only when status is
 * ACTIVE; in any other state the click does nothing here.
 */
package app.search.ui

import android.content.Context
import app.main.ActivationState
import app.analytics.AnalyticsTracker
import app.search.SearchInputSource

class SearchBarVoiceClickAction(
    private val status: ActivationState,
    private val context: Context,
) {
    operator fun invoke() {
        if (status == ActivationState.ACTIVE) {
            AnalyticsTracker.trackSearchSource(context, SearchInputSource.INPUT_BAR_VOICE)
        }
    }
}
