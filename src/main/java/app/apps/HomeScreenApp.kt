/*
 * Room entity for an app placed on a home screen page, with the installed app's fields stored
 * under a prefix; HomeScreenApp names the same class.
 */
package app.apps

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Two rows cannot share a row and column, even with different pageIndex values.
 */
@Entity(indices = [Index(value = ["row", "column"], unique = true)])
data class HomescreenApp(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val app_id: String,
    val pageIndex: Int,
    override var row: Int,
    var column: Int,
    @Embedded(prefix = "home_screen_")
    val installedApp: InstalledApp,
) : GridCell(row = row, col = column), PlacedApp

typealias HomeScreenApp = HomescreenApp
