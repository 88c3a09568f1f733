/*
 * Clears the shared permission flag, then sends DeleteThreads to the inbox action handler, in that
 * order.
 */
package app.sms.ui

import androidx.compose.runtime.MutableState
import app.sms.inbox.SmsInboxAction

class DismissPermissionAction(
    private val onNavigate: (SmsInboxAction) -> Unit,
    private val permissionState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        permissionState.value = false
        onNavigate(SmsInboxAction.DeleteThreads)
    }
}
