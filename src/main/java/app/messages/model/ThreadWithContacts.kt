/*
 * Room loads the embedded thread, then collects its contacts by matching thread_id to contact_id
 * through the thread_contact table.
 */
package app.messages.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.sms.inbox.AdPlaceholder

data class ThreadWithContacts (
    @Embedded
    val thread: ThreadWithUnreadCount,
    @Relation(
        parentColumn = "thread_id",
        entityColumn = "contact_id",
        associateBy = Junction(ThreadContact::class, parentColumn = "thread_id", entityColumn = "contact_id")
    )
    val contacts: List<Contact>
) : AdPlaceholder
