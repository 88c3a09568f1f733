/*
 * Logs a walkthrough skip click tagged with label, then runs onDone.
 */
package app.walkthrough2

import tracking.AnalyticsEvents
import tracking.Tracking2

internal class OpenWalkthroughScreenAction(
    private val label: String,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        Tracking2.trackEvent(
            event =
                AnalyticsEvents.WalkthroughEvents.skipClickedFactory(
                    label,
                ),
            false,
        )
        // This is called last, so the skip is always logged before onDone runs.
        onDone()
    }
}
