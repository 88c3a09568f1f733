/*
 * Click callback for a native ad entry: sends onEvent an OpenNativeAd action carrying the ad and
 * its position index.
 */
package app.sms.ui

import conversation.nav.EventHandlerRef
import app.nativead.model.NativeAd
import app.sms.inbox.SmsInboxAction

class MenuItemAction(val onEvent: EventHandlerRef, val item: NativeAd, val index: Int) : Function0<Unit> {
    override fun invoke() {
        onEvent(SmsInboxAction.OpenNativeAd(item, index))

    }

}
