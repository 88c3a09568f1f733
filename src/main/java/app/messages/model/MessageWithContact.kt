package app.messages.model

import androidx.room.Embedded
import androidx.room.Relation

/** A message with its sender; contact is null when the message has no contact row. */
data class MessageWithContact(
    @Embedded
    val message: Message,
    @Relation(parentColumn = "contact_id", entityColumn = "contact_id")
    val contact: Contact?
)
