package app.sms.ui

import kotlinx.coroutines.CoroutineScope
import q0.l3_2

/**
 * Suspending block that only calls b() on adsStates.
 */
class InboxAdsNoticeCoroutine(val adsStates: l3_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adsStates.b()
    }
}
