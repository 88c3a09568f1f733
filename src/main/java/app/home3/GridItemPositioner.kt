/*
 * Used as a layout-coordinates callback that records which grid cell fills each cell index of the
 * pager's current page in CellStore. Every index the item spans maps to the same GridCell, and the
 * item's root position and size are stored packed in sizeBits and extraBits.
 */
package app.home3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.apps.GridCell
import app.cells.CellStore
import app.home2.GridInfo

class GridItemPositioner(
    val gridItem: GridCell,
    val page: Int,
    val pagerState: PagerState,
    val gridInfo: GridInfo,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        CellStore.cells.let { map ->
            val i = gridInfo.columns
            // Items on any other page are ignored.
            if (page == pagerState.currentPage) {
                // A page's map is created on first use; with 4 columns, an item at row 1, col 2
                // spanning 2 rows and 1 column registers indices 6 and 10.
                map.getOrPut(page) {
                    java.util.HashMap()
                }.let { positions ->
                    // Register the item under every cell index it spans on this page.
                    (0 until gridItem.rowSpan).flatMap { row ->
                        (0 until gridItem.colSpan).map { col ->
                            (gridItem.row + row) * i + gridItem.col + col
                        }
                    }.forEach { cellIndex ->
                        positions[cellIndex] = gridItem
                        // The same values are written on each pass; the position is relative to
                        // the root layout.
                        gridItem.sizeBits = coordinates.localToRoot(Offset.Zero).packedValue
                        gridItem.extraBits = coordinates.size.packedValue
                    }
                }
            }
        }
    }

}
