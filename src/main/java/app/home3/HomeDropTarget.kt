package app.home3

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.appinfo.resolveAppInfo
import app.apps.DragData
import app.apps.GridCell
import app.apps.HomescreenApp
import app.apps.Placeable
import app.cells.CellStore
import dialogs.AppKitDialogs
import app.drag.dragDropLocal
import app.home2.GridInfo
import app.apps.HomeItem
import app.util.Logger2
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
    if (!dragState.isDragging.value && data != null) {
        // A null result means the data names no known app, and the drop is ignored.
        val homeApp = resolveAppInfo(data)

        if (isInBound && homeApp != null) {
            // Once isDragging is set, the outer check fails on later recompositions, so one drop
            // is handled only once.
            dragState.isDragging.value = true
            dragState.draggedItem.value = null
            val xPosition = dragState.currentOffsetX.floatValue
            val yPosition = dragState.currentOffsetY.floatValue
            // The lookup uses the pager's current page, not pageIndex.
            val matchingCells = CellStore.cells
                .filterKeys { it == pagerState.currentPage } // Filter the outer map by page
            val item = matchingCells[pagerState.currentPage]
                ?.filter { (_, cell) ->
                    //look for items an xy point is hovering at (x,y) - the point position.
                    val x = cell.packedValue.x
                    val y = cell.packedValue.y
                    val width = cell.sizeBits.width
                    val height = cell.sizeBits.height
                    // The hit box grows by 100 px on each side: a cell at x=200 with width 50
                    // matches x from 100 to 350. Neighbouring boxes can overlap, and firstOrNull
                    // then takes whichever cell the map yields first.
                    val offset = 100
                    xPosition >= x - offset && xPosition <= x + width + offset &&
                            yPosition >= y - offset && yPosition <= y + height+ offset
                }
                ?.values?.firstOrNull()
            Logger2.log("item found $item :: xPosition $xPosition :: yPosition $yPosition :: ${item?.packedValue} :: size: ${item?.sizeBits}")
            if (item != null) {
                // An app dropped onto its own cell is not treated as over, so nothing is moved.
                val isOver =
                    if (item is HomescreenApp && item.appId == homeApp.appId)
                        false else true
                if (item is HomeItem) {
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
        AppKitDialogs.showCustomToast(
            message = "Cannot drop app over widget",
            details = "Try another empty position in the home screen",
            durationMs = 1500L,
            onDismiss = remember { { showToast.value = false } }
        )
    }
    populateHomeScreen(activity, items.value, pageIndex, pagerState, rows, column, gridInfo)
}
