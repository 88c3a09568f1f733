package app.messages.model

import androidx.room.Embedded

/** A message with its sender; contact is null when the message has no contact row. */
data class MessageWithContact(
    @Embedded
    val message: Message,
    @Embedded
    val contact: Contact?
)
