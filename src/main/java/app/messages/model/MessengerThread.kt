/*
 * Room row for the thread table that can also be passed through an Android Parcel. writeToParcel
 * writes the fields in a fixed order and CREATOR.createFromParcel reads them back in that same
 * order, so a change to one side must be made on the other too. Each nullable Int is written as an
 * int flag, 0 for null or 1 for present, and when present the value follows. Each Boolean is
 * written as the int 1 or 0.
 */
package app.messages.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "thread")
data class MessengerThread(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "thread_id")
    @JvmField
    val threadId : Int = 0,
    @ColumnInfo(name = "original_thread_id")
    @JvmField
    val originalThreadId : Int?,
    @ColumnInfo(name = "title")
    @JvmField
    val title: String,
    @ColumnInfo(name = "last_message_id")
    @JvmField
    val lastMessageId : Int? = null,
    @ColumnInfo(name = "is_read")
    @JvmField
    val isRead: Boolean,
    @ColumnInfo(name = "is_group")
    @JvmField
    val isGroup: Boolean,
    @ColumnInfo(name = "is_spam")
    @JvmField
    val isSpam: Boolean = false,
    @ColumnInfo(name = "is_pinned")
    @JvmField
    val isPinned: Boolean = false,
    @ColumnInfo(name = "is_in_recycle_bin")
    @JvmField
    val isInRecycleBin: Boolean = false,
    @ColumnInfo(name = "has_interacted")
    @JvmField
    val hasInteracted: Boolean = false,
    @ColumnInfo(name = "picture_uri")
    @JvmField
    val pictureUri: String? = null
) : Parcelable {
    /**
     * Leaves threadId at 0, so Room's autoGenerate assigns a real id on insert. Spam, pinned,
     * recycle-bin, interacted and pictureUri keep their defaults.
     */
    constructor(
        originalThreadId: Int?,
        title: String,
        isRead: Boolean,
        isGroup: Boolean
    ) : this(
        originalThreadId = originalThreadId,
        title = title,
        isRead = isRead,
        isGroup = isGroup,
        lastMessageId = null  // Providing a default value for lastMessageId
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(threadId)
        // A null value writes only the flag 0. For example, originalThreadId 42 writes two ints, 1
        // and then 42.
        if (originalThreadId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originalThreadId)
        }
        // Title is non-null, and the reading side relies on this through its !! on readString.
        parcel.writeString(title)
        if (lastMessageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastMessageId)
        }
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (isGroup) 1 else 0)
        parcel.writeInt(if (isSpam) 1 else 0)
        parcel.writeInt(if (isPinned) 1 else 0)
        parcel.writeInt(if (isInRecycleBin) 1 else 0)
        parcel.writeInt(if (hasInteracted) 1 else 0)
        // pictureUri may be null, and readString on the other side gives null back for it.
        parcel.writeString(pictureUri)
    }

    companion object CREATOR : Parcelable.Creator<MessengerThread> {
        override fun createFromParcel(parcel: Parcel): MessengerThread {

            val threadId = parcel.readInt()
            // The flag must be read before the value, or every later field shifts by one int.
            val originalThreadId = if (parcel.readInt() == 0) null else parcel.readInt()
            val title = parcel.readString()!!
            // Tests != 0 rather than == 0, which gives the same result because the writer only
            // writes 0 or 1 here.
            val lastMessageId = if (parcel.readInt() != 0) parcel.readInt() else null
            val isRead = parcel.readInt() != 0
            val isGroup = parcel.readInt() != 0
            val isSpam = parcel.readInt() != 0
            val isPinned = parcel.readInt() != 0
            val isInRecycleBin = parcel.readInt() != 0
            val hasInteracted = parcel.readInt() != 0
            val pictureUri = parcel.readString()

            // Positional arguments must follow the primary constructor's parameter order, or
            // neighbouring Booleans would swap silently.
            return MessengerThread(
                threadId,
                originalThreadId,
                title,
                lastMessageId,
                isRead,
                isGroup,
                isSpam,
                isPinned,
                isInRecycleBin,
                hasInteracted,
                pictureUri
            )
        }

        override fun newArray(size: Int): Array<MessengerThread?> {
            return arrayOfNulls(size)
        }
    }
}
