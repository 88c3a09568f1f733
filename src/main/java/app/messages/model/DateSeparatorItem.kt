package app.messages.model

import androidx.room.Embedded
import androidx.room.Relation
import app.conversation.action.ConversationItem

/** A chat message with its reactions, as the chat paging queries load it. */
data class DateSeparatorItem(
    @Embedded
    val message: Message,
    @Relation(parentColumn = "message_id", entityColumn = "message_id")
    val reactions: List<Reaction>
) : ConversationItem {
    override val timestamp: Long
        get() = message.timestamp

    override fun isRead(): Boolean = message.isRead
}
