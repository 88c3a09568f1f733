/*
 * Stop half of the inbox start/stop effect: when the lifecycle stops or the effect is disposed, it
 * sends SmsInboxAction.Stopped to onEvent.
 */
package app.sms.ui

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import app.sms.inbox.SmsInboxAction

class StopEventHandler(
    scope: LifecycleStartStopEffectScope,
    val onEvent: (SmsInboxAction) -> Unit
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        this.onEvent.invoke(SmsInboxAction.Stopped)
    }
}
