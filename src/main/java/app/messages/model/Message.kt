package app.messages.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the message table, in the column order MessageDaoImpl reads it. */
@Entity(tableName = "message")
data class Message(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "message_id")
    val id: Int,
    @ColumnInfo(name = "original_message_id")
    val originalMessageId: String?,
    @ColumnInfo(name = "contact_id")
    val contactId: Int?,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "body")
    val body: String?,
    @ColumnInfo(name = "attachment_uri")
    val attachmentUri: String?,
    @ColumnInfo(name = "attachment_type")
    val attachmentType: String?,
    @ColumnInfo(name = "thread_id")
    val threadId: Int?,
    @ColumnInfo(name = "is_sent_message")
    val isSentMessage: Boolean,
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @ColumnInfo(name = "status")
    val status: String,
    @ColumnInfo(name = "is_read")
    val isRead: Boolean,
    @ColumnInfo(name = "receipt_status")
    val receiptStatus: String
)
