/*
 * A Function0 that passes its stored thread to the callback only while the dismissed flag is
 * false, and otherwise does nothing.
 */
package app.sms.ui

import app.messages.model.MessengerThread

class DismissAction2(
    private val dismissed: Boolean,
    private val callback: (MessengerThread) -> Unit,
    private val item: MessengerThread
) : Function0<Unit> {
    override fun invoke() {
        if (!dismissed) callback(item)
    }
}
