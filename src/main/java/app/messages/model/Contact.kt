package app.messages.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the contact table; an id of 0 lets Room generate the key. */
@Entity(tableName = "contact")
data class Contact(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "contact_id")
    val id: Int = 0,
    @ColumnInfo(name = "type")
    val type: String? = null,
    @ColumnInfo(name = "address")
    val number: String? = null,
    @ColumnInfo(name = "name")
    val name: String? = null,
    @ColumnInfo(name = "contact_picture_uri")
    val pictureUri: String? = null,
    @ColumnInfo(name = "is_saved")
    val isSaved: Boolean = false,
    @ColumnInfo(name = "original_contact_id")
    val originalContactId: Int? = null
)
