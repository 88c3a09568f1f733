package app.home3

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import app.longpress.resolveAppInfo
import app.apps.DragData
import app.apps.GridCell
import app.apps.HomescreenApp
import app.apps.Placeable
import app.cells.CellStore
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import app.drag.dragDropLocal
import app.home2.GridInfo
import app.apps.HomeItem
import logging.Logger2
import app.widgets.HomeWidget
import kotlinx.coroutines.launch

// Drop handling for one home screen page: finds the cell under the drag position and hands the drop on
fun HomeDropTarget(
    activity: ComponentActivity,
    pageIndex: Int,
    pagerState: PagerState,
    rows: Int,
    column: Int,
    gridInfo: GridInfo,
    homeState: HomeScreenViewModel,
    items: State<List<GridCell>>
): @Composable BoxScope.(Boolean, DragData?) -> Unit = { isInBound, data ->
    val showToast = remember { mutableStateOf(false) }
    val dragState = dragDropLocal.current
    if (!dragState.isDragging && data != null) {
        // A null result means the data names no known app, and the drop is ignored.
        val homeApp = resolveAppInfo(data)

        if (isInBound && homeApp != null) {
            // Once the data is cleared, the outer check fails on later recompositions, so one drop
            // is handled only once.
            dragState.dragData.value = null
            val xPosition = (dragState.startOffset + dragState.currentOffset).x
            val yPosition = (dragState.startOffset + dragState.currentOffset).y
            // The lookup uses the pager's current page, not pageIndex.
            val matchingCells = CellStore.cells
                .filterKeys { it == pagerState.currentPage } // Filter the outer map by page
            val item = matchingCells[pagerState.currentPage]
                ?.filter { (_, cell) ->
                    //look for items an xy point is hovering at (x,y) - the point position.
                    val x = cell.packedValue.x
                    val y = cell.packedValue.y
                    val width = (cell.extraBits shr 32).toInt()
                    val height = cell.extraBits.toInt()
                    // The hit box grows by 100 px on each side: a cell at x=200 with width 50
                    // matches x from 100 to 350. Neighbouring boxes can overlap; the cell whose
                    // centre is nearest the point wins.
                    val offset = 100
                    xPosition >= x - offset && xPosition <= x + width + offset &&
                            yPosition >= y - offset && yPosition <= y + height+ offset
                }
                ?.values?.minByOrNull {
                    (it.packedValue + Offset((it.extraBits shr 32).toFloat() / 2, it.extraBits.toInt().toFloat() / 2) - Offset(xPosition, yPosition)).getDistanceSquared()
                }
            Logger2.log("item found $item :: xPosition $xPosition :: yPosition $yPosition :: ${item?.packedValue} :: size: ${item?.sizeBits}")
            if (item != null) {
                // An app dropped onto its own cell is not treated as over, so nothing is moved.
                val isOver =
                    if (item is HomescreenApp && item.appId == homeApp.appId)
                        false else true
                if (item is HomeWidget) {
                    // Apps can't be dropped over a widget
                    showToast.value = true
                } else if (isOver) {
                    val pos = when(item){
                        is HomescreenApp ->
                            Pair(item.row, item.column)
                        is Placeable ->
                            Pair(item.row, item.col)
                        else ->
                            null
                    }
                    // Pass the calculated position to the DroppedItemHandler
                    homeState.viewModelScope.launch {
                        // Runs in the view model scope, not this composition's. pos is null when
                        // the cell is neither a HomescreenApp nor a Placeable.
                        DroppedItemHandler(pos, data, item, pageIndex, gridInfo.rows, gridInfo.columns, homeState)
                    }
                }
            }
        }
    }

    // Check the over state for displaying a message
    if (showToast.value) {
        LaunchedEffect(Unit) {
            Toast.makeText(activity, "Cannot drop app over widget. Try another empty position in the home screen", Toast.LENGTH_SHORT).show()
            showToast.value = false
        }
    }
    populateHomeScreen(activity, items.value, pageIndex, pagerState, rows, column, gridInfo)
}
