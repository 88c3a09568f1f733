/*
 * A Function0 that hands its stored thread to onSelect when selected is true, and otherwise runs
 * the fallback, which takes no argument.
 */
package app.sms.ui

import app.messages.model.MessengerThread

class ItemSelectAction(
    private val selected: Boolean,
    private val onSelect: (MessengerThread) -> Unit,
    private val item: MessengerThread,
    private val fallback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (selected) onSelect(item) else fallback()
    }
}
