package app.apps

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Uniqueness covers row and column only, so pageIndex does not separate positions.
 */
@Entity(indices = [Index(value = ["row", "column"], unique = true)])
data class HomeScreenApp(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val app_id: String,
    override val pageIndex: Int,
    override var row: Int,
    override var column: Int,
    @Ignore
    val installedApp: InstalledApp,
) : GridCell(pageIndex, row, column,
    6
), PlacedApp
