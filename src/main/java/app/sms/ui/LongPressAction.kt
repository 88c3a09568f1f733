package app.sms.ui

import timber.log.Timber
import tracking.AnalyticsEvents
import tracking.Tracking

class LongPressAction : Function0<Unit> {
    override fun invoke() {
        Timber.i("Long press detected for native ad")
        val event = AnalyticsEvents.NativeAds.longPressed("yahoo")
        Tracking.trackEvent(event, false)

    }

    /**
     * The action has no state, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val instance = LongPressAction()
    }

}
