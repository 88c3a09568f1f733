package app.sms.ui

import app.sms.inbox.SmsInboxAction.OpenNativeAd
import app.nativead.model.NativeAd

/**
 * A Function0 that, when invoked, builds an OpenNativeAd action from the stored ad and index and
 * passes it to onAction.
 */
class SyncActionLambda(
    private val onAction: (OpenNativeAd) -> Unit,
    private val model: NativeAd,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        onAction(OpenNativeAd(model, index))
    }
}
