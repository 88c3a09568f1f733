/*
 * Records a denied default SMS role as an active inbox event with sms_default set to Denied; the
 * shared INSTANCE works because nothing is captured.
 */
package app.sms.ui

import app.tracking.ActivityLevel
import tracking.AnalyticsEvents
import app.tracking.TrackingApi
import kotlin.jvm.internal.Lambda

internal class DenySmsRoleLambda(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
        val map = B.b_2.e("sms_default", "Denied")
        TrackingApi.trackEvent(AnalyticsEvents.eventFactory.invoke("inbox", ActivityLevel.Active, map), false)
    }
    companion object { val INSTANCE = DenySmsRoleLambda(0) }
}
