package app.home3

import android.app.Activity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.geometry.Offset
import app.apps.GridCell
import app.apps.HomeItem
import app.apps.HomescreenApp
import app.apps.InstalledApp
import app.apps.Placeable
import app.cells.CellStore
import app.home2.GridInfo

/**
 * A home grid entry in the call form the drop handler and the picker's recommended apps use: [x]
 * is the cell's row and [y] its column (their slots are (row, column) pairs), [screenIndex] the page.
 */
internal fun HomeScreenApp(id: Int, appId: String, screenIndex: Int, x: Int, y: Int, installedApp: InstalledApp) =
    HomescreenApp(id, appId, screenIndex, x, y, installedApp)

/** HomescreenApp's app id under the name HomeDropTarget reads. */
internal val HomescreenApp.appId: String get() = app_id

/** A laid-out cell's root position, which withLayoutListener stores packed in sizeBits. */
internal val GridCell.packedValue: Offset get() = Offset(sizeBits)

/**
 * HomeDropTarget's call form of onItemDropped: the dropped item moves to [slot] on [page]; a home
 * app comes from its own page, anything else from outside the grid.
 */
internal suspend fun DroppedItemHandler(
    slot: Pair<Int, Int>?, data: HomeItem, cell: GridCell, page: Int, rows: Int, columns: Int, viewModel: HomeScreenViewModel,
) = onItemDropped(viewModel, slot, data, cell, page, (data as? HomescreenApp)?.pageIndex ?: -1, page)

/**
 * Where the app occupying a drop cell goes: the free cell of [page] nearest to it, as laid out
 * (its placeholder). Null when [current] is not a home app or the page has no free cell.
 */
internal fun CellStore.relocateCurrentItem(current: GridCell, prevPage: Int, newPage: Int, page: Int): List<HomescreenApp>? {
    if (current !is HomescreenApp) return null
    val free = cells[page]?.values?.filterIsInstance<Placeable>()
        ?.minByOrNull { (Offset(it.sizeBits) - Offset(current.sizeBits)).getDistanceSquared() } ?: return null
    return listOf(current.copy(row = free.row, column = free.col))
}

/**
 * The grid of one home page as HomeDropTarget draws it: the page's items and a placeholder in
 * every cell they leave free, which a drop can land on. Cells no longer on the page leave the
 * page's CellStore entries, so a drop is never matched against a moved app.
 */
@Composable
internal fun populateHomeScreen(
    activity: Activity, items: List<GridCell>, pageIndex: Int, pagerState: PagerState, rows: Int, column: Int, gridInfo: GridInfo,
) {
    val taken = items.flatMap { c -> (0 until c.rowSpan).flatMap { i -> (0 until c.colSpan).map { j -> (c.row + i) to (c.col + j) } } }.toSet()
    val cells = items + (0 until gridInfo.rows).flatMap { r -> (0 until gridInfo.columns).map { r to it } }
        .filter { it !in taken }.map { Placeable(it.first, it.second) }
    SideEffect { CellStore.cells[pageIndex]?.values?.retainAll(cells.toSet()) }
    AppGridContent2.renderGridItems(activity, cells, pageIndex, pagerState, rows, column, gridInfo)
}
