/*
 * Room result that embeds a thread's columns and an optional message with its contact.
 */
package app.messages.model

import androidx.room.Embedded
import app.sms.inbox.AdPlaceholder

data class ThreadMessage(
    @Embedded
    val messengerThread: MessengerThread,
    @Embedded
    val messageContact: MessageWithContact?
)
    : AdPlaceholder
