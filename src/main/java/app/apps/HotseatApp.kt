package app.apps

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** An app placed in the hotseat. */
@Entity(tableName = "hotseat_apps", indices = [Index(value = ["columnIndex"], unique = true)])
data class HotseatApp(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val app_id: String,
    val columnIndex: Int,

    @Embedded(prefix = "hotseat_")
    val installedApp: InstalledApp,
) : GridCell(), PlacedApp
