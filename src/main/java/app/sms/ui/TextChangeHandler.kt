/*
 * Wraps each new search text, unchanged, in an UpdateSearchText action and passes it to the
 * callback.
 */
package app.sms.ui

import app.sms.inbox.SmsInboxAction

/**
 * Search text change handler.
 */
class TextChangeHandler(
    private val onChange: (SmsInboxAction.UpdateSearchText) -> Unit
) : (String) -> Unit {
    override operator fun invoke(text: String) {
        onChange(SmsInboxAction.UpdateSearchText(text = text))
    }
}
