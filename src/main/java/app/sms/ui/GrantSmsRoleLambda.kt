/*
 * Records a granted default SMS role as an active inbox event, then dispatches an inbox state
 * built from config. Tracking comes first, so the event is recorded even if the dispatch throws.
 */
package app.sms.ui

import conversation.nav.EventHandlerRef
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import app.tracking.ActivityLevel
import tracking.AnalyticsEvents
import app.tracking.TrackingApi
import kotlin.jvm.internal.Lambda

/**
 * Called when the default SMS role is granted
 */
internal class GrantSmsRoleLambda(
    private val dispatch: EventHandlerRef,
    private val config: SmsInboxState,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val map = B.b_2.e("sms_default", "Granted")
        TrackingApi.trackEvent(AnalyticsEvents.eventFactory.invoke("inbox", ActivityLevel.Active, map), false)
        // The new state is a copy of config, so fields left to copy defaults keep config's values
        // while the given true and false flags replace theirs.
        val update = SmsInboxAction.UpdateState(
            SmsInboxState.copy(config, null, null, null, null, null, false, false, 0, null, true, false, 0, 0, false, 0L, null, false, false, false, 0x000FFBFF)
        )
        dispatch.invoke(update)
    }
}
