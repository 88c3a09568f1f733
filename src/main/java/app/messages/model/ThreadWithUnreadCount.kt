/*
 * Query result combining the embedded thread columns, an unread_count column and an optional
 * message with its contact.
 */
package app.messages.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import app.sms.inbox.AdPlaceholder

data class ThreadWithUnreadCount(
    @Embedded
    val messengerThread: MessengerThread,

    @ColumnInfo(name = "unread_count")
    val unreadCount: Int = 0,

    @Embedded val messageContact: MessageWithContact?
) : AdPlaceholder
