/*
 * Room row for one reaction string on a message, and deleting the message deletes its reactions.
 * The unique index on message_id and reaction lets a given string appear once per message, so a
 * duplicate insert hits a conflict.
 */
package app.messages.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "reaction",
    foreignKeys = [
        ForeignKey(
            entity = Message::class,
            parentColumns = ["message_id"],
            childColumns = ["message_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["message_id", "reaction"], unique = true)
    ]
)
data class Reaction(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Long,

    @ColumnInfo(name = "message_id")
    @JvmField
    val messageId: Int,

    @ColumnInfo(name = "reaction")
    @JvmField
    val reaction: String
)
