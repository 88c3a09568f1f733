/*
 * Keeps a process-wide map from column index to grid item, filled as items report their layout
 * coordinates; each registered item gets its packed root-space offset written into sizeBits.
 */
package app.hotseat

import app.apps.GridCell
import app.apps.HotseatApp
import app.apps.Placeable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

object GridItemRegistry {
    val gridItemsById = HashMap<Int, GridCell>()

    // Items without an id are not tracked.
    fun registerGridItem(coordinates: LayoutCoordinates, gridItem: GridCell) {
        val id = when (gridItem) {
            is Placeable -> gridItem.col
            is HotseatApp -> gridItem.columnIndex
            else -> null
        }

        if (id != null) {
            gridItem.sizeBits = coordinates.localToRoot(Offset.Zero).packedValue
            // A later item with the same column replaces the earlier entry.
            gridItemsById[id] = gridItem
        }
    }
}
