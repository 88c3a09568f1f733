package app.sms.ui

import app.messages.model.Contact
import app.messages.model.Message

/** A thread row's preview line: the message body, led by the sender's name in a group. */
fun previewText(contact: Contact?, message: Message, isGroup: Boolean): String {
    val body = message.body.orEmpty()
    val name = contact?.name ?: contact?.number
    return if (isGroup && name != null) "$name: $body" else body
}
