/*
 * Join table between threads and contacts. The composite key stops the same pair from being stored
 * twice, and deleting either the thread or the contact removes the link. ThreadWithContacts reads
 * contacts through this table.
 */
package app.messages.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "thread_contact",
    primaryKeys = ["thread_id", "contact_id"],
    foreignKeys = [
        ForeignKey(entity = MessengerThread::class, parentColumns = ["thread_id"], childColumns = ["thread_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Contact::class, parentColumns = ["contact_id"], childColumns = ["contact_id"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("thread_id"), Index("contact_id")]
)
data class ThreadContact(
    @ColumnInfo(name = "thread_id") val threadId: Int,
    @ColumnInfo(name = "contact_id") val contactId: Int
)
