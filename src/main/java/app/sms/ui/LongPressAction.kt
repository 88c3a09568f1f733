/*
 * Callback for a long press on a native ad: it passes a fixed message to wd.a_2.a.h, then sends
 * Tracking a longPressed event with the fixed label yahoo.
 */
package app.sms.ui

import tracking.AnalyticsEvents
import tracking.Tracking

class LongPressAction : Function0<Unit> {
    override fun invoke() {
        wd.a_2.a.h("Long press detected for native ad")
        val event = AnalyticsEvents.NativeAds.longPressed("yahoo")
        Tracking.trackEvent(event, false)

    }

    companion object {
        @JvmField
        val instance = LongPressAction()
    }

}
