package app.messages.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the contact table; an id of 0 lets Room generate the key. */
@Entity(tableName = "contact")
data class Contact(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "contact_id")
    @JvmField
    val id: Int = 0,
    @ColumnInfo(name = "type")
    @JvmField
    val type: String? = null,
    @ColumnInfo(name = "address")
    @JvmField
    val number: String? = null,
    @ColumnInfo(name = "name")
    @JvmField
    val name: String? = null,
    @ColumnInfo(name = "contact_picture_uri")
    @JvmField
    val pictureUri: String? = null,
    @ColumnInfo(name = "is_saved")
    @JvmField
    val isSaved: Boolean = false,
    @ColumnInfo(name = "original_contact_id")
    @JvmField
    val originalContactId: Int? = null
) {
    /** The address as callers send to it; a missing one is empty. */
    fun number(): String = number.orEmpty()
}
