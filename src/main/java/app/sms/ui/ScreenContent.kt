/*
 * Composable content with two forms chosen by constructor: kind 0 requests the default SMS role
 * with grant and deny callbacks, kind 1 shows a status screen from a title and an event forwarder.
 * The fields first and second hold different types per kind, so invoke casts them back according
 * to kind.
 */
package app.sms.ui

import conversation.nav.EventHandlerRef
import app.inbox.screen.ScreenEventForwarder
import app.sms.inbox.SmsInboxState
import app.sms.role.SmsRoleRequester
import kotlin.jvm.internal.Lambda

internal class ScreenContent : Lambda<Unit>, Function2<t0.k_2, Int, Unit> {
    private val kind: Int
    private val first: Any
    private val second: Any

    // onGrant, state
    constructor(eventRef: EventHandlerRef, state: SmsInboxState) : super(2) {
        kind = 0
        first = eventRef
        second = state
    }

    // title, forwarder
    constructor(title: String, forwarder: ScreenEventForwarder, changed: Int) : super(2) {
        kind = 1
        first = title
        second = forwarder
    }

    override fun invoke(composer: t0.k_2, i: Int) {
        if (kind == 0) {
            val effectiveInt = i and 11
            // Kind 0 masks the flags with 11 and calls F() instead of requesting when the result
            // is 2 and j() returns true.
            if (effectiveInt == 2 && composer.j()) composer.F()
            else SmsRoleRequester.request(GrantSmsRoleLambda(first as EventHandlerRef, second as SmsInboxState), DenySmsRoleLambda.INSTANCE, 0, composer, 3120, 4)
        } else {
            // Kind 1 does not look at the incoming flags and passes the value from A0.d_2.C(1) on
            // to showStatus.
            val changed = A0.d_2.C(1)
            val forwarder = second as ScreenEventForwarder
            StatusScreenKt.showStatus(first as String, forwarder, composer, changed)
        }
    }
}
