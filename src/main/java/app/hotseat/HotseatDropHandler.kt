/*
 * Builds the hotseat row as a composable lambda that also handles a drag ending over it. When the
 * drag is in bounds and the payload resolves to an installed app, the drop point is matched
 * against cell positions in GridItemRegistry. The row registers those positions itself from
 * onGloballyPositioned, so matching uses the last layout. A drop then reorders hotseat apps, adds
 * the app while shifting neighbours, or swaps it in, and removes it from the home screen when it
 * came from there. Writes go through HotseatViewModel, mostly launched on Dispatchers.IO, and the
 * row is drawn from gridItems after the drop block runs.
 */
package app.hotseat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.analytics.AppKitEventLogger
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.apps.GridCell
import app.apps.HomeItem
import app.apps.HomescreenApp
import app.apps.HotseatApp
import app.apps.InstalledApp
import app.apps.Placeable
import app.drag.DragSource
import app.drag.dragDropLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.geometry.Offset
import app.longpress.CallbackRegistry
import app.longpress.resolveAppInfo
import app.screen.AppScreen
import reader.ReaderSettings
import kotlin.math.abs

/**
 * Returns the content lambda rather than drawing directly; the caller supplies isInBound and the
 * dragged item on each composition. dragState is handed to DragSource as its pagerState, and
 * iconSize is used only as the alpha of the empty-slot placeholders.
 */
fun hotseatDropHandler(
    modifier: Modifier,
    actions: HotseatViewModel,
    gridItems: State<List<GridCell>>,
    layoutConfig: ReaderSettings,
    spacing: Int,
    activity: androidx.activity.ComponentActivity,
    dragState: androidx.compose.foundation.pager.PagerState,
    iconSize: Float,
): @Composable androidx.compose.foundation.layout.BoxScope.(isInBound: Boolean, item: Any?) -> Unit = { isInBound, item ->
    val dragControllerManager = dragDropLocal.current
    if (!dragControllerManager.isCancelled.value) {
        // Only HomeItem payloads are resolved; any other payload gives null, so the drop block is
        // skipped and only the row is drawn.
        val installedApp: InstalledApp? = if (item is HomeItem) resolveAppInfo(item) else null

        if (isInBound && installedApp != null) {
            timber.log.Timber.d("is inbound ${installedApp.appName}")
            // The flag is set and the drag data cleared before any handling, so while the flag
            // stays set later recompositions skip this block and the drop is acted on at most
            // once.
            dragControllerManager.isCancelled.value = true
            dragControllerManager.dragData.value = null

            // The drop point: where the press started plus the drag since (DragSource writes both).
            val currentOffsetX = (dragControllerManager.startOffset + dragControllerManager.currentOffset).x
            val currentOffsetY = (dragControllerManager.startOffset + dragControllerManager.currentOffset).y

            // Cells whose recorded position lies within 125px of the drop point on both axes
            val dropCells = mutableMapOf<Int, GridCell>()
            // Each registered cell's sizeBits is unpacked with Offset(Long) into the x and y
            // compared against the drop point.
            GridItemRegistry.gridItemsById.entries.forEach { (index, cell) ->
                val offset = Offset(cell.sizeBits)
                // For example, a drop at (300, 1800) matches a cell at (200, 1700) because both
                // differences are 100. A cell at (300, 1600) does not match, because its y
                // difference is 200.
                if (abs(currentOffsetX - offset.x) <= 125 &&
                    abs(currentOffsetY - offset.y) <= 125
                ) {
                    dropCells[index] = cell
                }
            }
            // Takes the first match in insertion order (mutableMapOf keeps it), not the closest
            // one; with no cell in range this is null and nothing changes.
            val droppedCell: GridCell? = dropCells.values.firstOrNull()


            // The shifting loops below index this list by column, so they depend on position j
            // holding the cell for column j.
            val neededItem = gridItems.value

            val logger = timber.log.Timber.Forest
            logger.d("$droppedCell :: xPosition $currentOffsetX :: offset ${droppedCell?.sizeBits} :::: yPosition $currentOffsetY")

            val isOnApp = droppedCell is HotseatApp
            if (droppedCell != null) {
                // Dropping onto a HotseatApp whose app_id equals the dragged app's packageName
                // changes nothing.
                if (!(isOnApp && (droppedCell as HotseatApp).app_id == installedApp.packageName)) {
                    // Only app cells and empty slots give a target column; any other cell type
                    // falls through to the log at the end.
                    val columnIndex = when (droppedCell) {
                        is HotseatApp -> (droppedCell as HotseatApp).columnIndex
                        is Placeable -> (droppedCell as Placeable).col
                        else -> null
                    }

                    if (columnIndex != null) {
                        // This record is used only on the add and replace paths; a reorder within
                        // the hotseat copies the dragged item instead.
                        val hotseatApp = HotseatApp(0, installedApp.appId, columnIndex, installedApp)
                        logger.d("new item is ${hotseatApp.installedApp.appName}")
                        // The event is logged before branching, so reorders inside the hotseat are
                        // counted as well as additions.
                        AppKitEventLogger.logClick("appkit_app_shortcut_added_to_hotseat")

                        if (isOnApp) {
                            logger.d("new item will go to $columnIndex, and change list will be applied")

                            // The dragged item is already in the hotseat, so this is a reorder.
                            // Only the moved apps are collected, each with its new column.
                            if (item is HotseatApp) {
                                logger.d("Within hotseat bounds")
                                val fromItem = item
                                val hotseatAppArr = mutableListOf<HotseatApp>()
                                val fromIndex = fromItem.columnIndex
                                val toIndex = columnIndex

                                // Shift the apps between the target and the old column by one, stopping at an empty slot
                                when {
                                    // For example, moving from column 3 to column 1 visits j = 1
                                    // and 2. The apps there become columns 2 and 3, and the
                                    // dragged app takes column 1. A Placeable at column 2 would
                                    // stop the walk after column 1.
                                    fromIndex > toIndex -> {
                                        logger.d("Dragging item from right to left")
                                        for (j in toIndex until fromIndex) {
                                            if (neededItem[j] is Placeable) break
                                            if (neededItem[j] is HotseatApp) {
                                                hotseatAppArr += (neededItem[j] as HotseatApp).copy(
                                                    columnIndex = j + 1,
                                                )
                                            }
                                        }
                                        hotseatAppArr += fromItem.copy(
                                            columnIndex = columnIndex,
                                        )
                                    }

                                    // For example, moving from column 0 to column 2 visits j = 2
                                    // and then 1. Those apps become columns 1 and 0, and the
                                    // dragged app takes column 2.
                                    fromIndex < toIndex -> {
                                        logger.d("Dragging item from left to right")
                                        for (j in toIndex downTo fromIndex + 1) {
                                            if (neededItem[j] is Placeable) break
                                            if (neededItem[j] is HotseatApp) {
                                                hotseatAppArr += (neededItem[j] as HotseatApp).copy(
                                                    columnIndex = j - 1,
                                                )
                                            }
                                        }
                                        hotseatAppArr += fromItem.copy(
                                            columnIndex = columnIndex,
                                        )
                                        logger.d("Dragging item from left to right ")
                                    }
                                }

                                // The write is launched in the view model's scope on
                                // Dispatchers.IO, so it finishes after this lambda has returned.
                                actions.viewModelScope.launch(Dispatchers.IO) {
                                    actions.replaceHotseatAppList(hotseatAppArr)
                                }
                            } else {
                                logger.d("Dropped from outside hotseat bounds")

                                // The target slot is occupied and the app comes from outside the
                                // hotseat, so room is made by pushing apps towards an empty slot.
                                val pastPlaceable = neededItem.filterIsInstance<Placeable>()
                                if (pastPlaceable.isNotEmpty()) {
                                    val hotseatAppArr = mutableListOf<HotseatApp>()
                                    // Nearest empty slot; the apps up to it move one step towards it
                                    val placeableCell = pastPlaceable.minBy {
                                        // minBy returns the first of equal distances. For example,
                                        // with a drop on column 2 and empty slots at 0 and 4, both
                                        // are 2 away and column 0 wins. Then j runs 2 down to 1,
                                        // moving those apps to columns 1 and 0.
                                        abs(it.col - columnIndex)
                                    }
                                    val toColumn = placeableCell.col

                                    when {
                                        toColumn > columnIndex -> {
                                            for (j in columnIndex until toColumn) {
                                                if (neededItem[j] is HotseatApp) {
                                                    val app = neededItem[j] as HotseatApp
                                                    hotseatAppArr += app.copy(columnIndex = j + 1)
                                                }
                                            }
                                        }

                                        toColumn < columnIndex -> {
                                            for (j in columnIndex downTo toColumn + 1) {
                                                if (neededItem[j] is HotseatApp) {
                                                    val app = neededItem[j] as HotseatApp
                                                    hotseatAppArr += app.copy(columnIndex = j - 1)
                                                }
                                            }
                                        }
                                    }

                                    // The add and the shift are separate coroutines on a
                                    // multi-threaded dispatcher, so this code does not fix which
                                    // one runs first.
                                    actions.viewModelScope.launch(Dispatchers.IO) {
                                        actions.addAppToHotseat(hotseatApp)
                                    }
                                    actions.viewModelScope.launch(Dispatchers.IO) {
                                        actions.replaceHotseatAppList(hotseatAppArr)
                                    }
                                } else {
                                    // With no empty slot left, the dragged app takes the target
                                    // app's place directly, called here without a coroutine.
                                    actions.replaceHotseatApp(droppedCell as HotseatApp, hotseatApp)
                                }

                                // An app dragged in from the home screen is removed there once it
                                // has been placed in the hotseat.
                                if (item is HomescreenApp) {
                                    actions.viewModelScope.launch(Dispatchers.IO) {
                                        actions.deleteAppFromHomeScreen(item)
                                    }
                                }
                            }
                        } else {
                            // The drop landed on an empty slot; anything other than a Placeable is
                            // ignored here.
                            if (droppedCell is Placeable) {
                                if (item is HotseatApp) {
                                    // A hotseat app dropped on an empty slot is replaced by the
                                    // new record, which carries the slot's column.
                                    actions.replaceHotseatApp(item, hotseatApp)
                                } else {
                                    actions.viewModelScope.launch(Dispatchers.IO) {
                                        actions.addAppToHotseat(hotseatApp)
                                    }

                                    if (item is HomescreenApp) {
                                        actions.viewModelScope.launch(Dispatchers.IO) {
                                            actions.deleteAppFromHomeScreen(item)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when the target cell is neither a HotseatApp nor a Placeable.
                        logger.d("could not find where dropped item should go!")
                    }
                }
            }
        }
    }


    Row(
        modifier = modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                ).navigationBarsPadding().clip(RoundedCornerShape(16.dp)),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Each cell takes an equal weight of the row. Both cell kinds register their coordinates
        // on every layout, which feeds the drop matching above.
        gridItems.value.forEach { cell ->
            when (cell) {
                is HotseatApp -> {
                    // Keyed on the setting and the installed app, so the modifier is rebuilt only
                    // when one of them changes.
                    val clickModifier = remember(layoutConfig.selfShortcutClickable, cell.installedApp) {
                        var cellModifier: Modifier = Modifier
                        if (layoutConfig.selfShortcutClickable) {
                            val packageName = activity.packageName
                            // canonicalName is null for classes without one, and then no shortcut
                            // matches.
                            val canonicalName = activity.javaClass.canonicalName
                            val app = cell.installedApp
                            // Only the shortcut pointing at this very activity gets a click action
                            if (app.packageName == packageName && app.activityName == canonicalName) {
                                cellModifier = cellModifier.clickable { handleSelfShortcutClick(activity) }
                            }
                        }
                        cellModifier
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .then(clickModifier)
                            .height((spacing + 16).dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The tile becomes draggable with the hotseat as its source; the wrapped
                        // modifier repeats the click action and records the tile's position.
                        DragSource(
                            context = activity,
                            index = 3,
                            pagerState = dragState,
                            dragTargetSource = AppScreen.HOTSEAT,
                            modifier = clickModifier
                                .wrapContentSize()
                                .onGloballyPositioned { coordinates ->
                                    GridItemRegistry.registerGridItem(coordinates, cell)
                                },
                            target = cell,
                        ) { a, b, c ->
                            appTileContent(activity, cell, spacing)(a, b, c)
                        }
                    }
                }

                is Placeable -> {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height((spacing + 16).dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        val placeholderColor = androidx.compose.ui.graphics.Color.White
                        // The placeholder marks an empty slot; iconSize sets its opacity and its
                        // position is registered as a drop target like an app tile.
                        Box(
                            modifier = Modifier.height(50.dp).alpha(iconSize)
                                .border(1.dp, placeholderColor, RoundedCornerShape(20))
                                .onGloballyPositioned { coordinates ->
                                    GridItemRegistry.registerGridItem(coordinates, cell)
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "placeholder",
                                tint = placeholderColor,
                            )
                        }
                    }
                }
            }
        }
    }
}

// A shortcut to this very activity launches nothing; listeners are told to refresh instead.
internal fun handleSelfShortcutClick(activity: androidx.activity.ComponentActivity) =
    CallbackRegistry.dispatchRefresh(AppScreen.HOTSEAT.name)
