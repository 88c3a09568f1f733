package app.solbelia

import tracking.AnalyticsEvents
import tracking.ActivityLevel
import tracking.Tracking2

class SmsDeniedAction private constructor() : () -> Unit {

    override fun invoke() {
        Tracking2.trackEvent(
            AnalyticsEvents.smsPermissionStateChangedFactory(
                "HOME_SCREEN_WIDGET",
                ActivityLevel.Active,
                hashMapOf("sms_default" to "Denied")
            ),
            fromDefaultTracking = false
        )
    }
    companion object {
        val instance = SmsDeniedAction()
    }
}
