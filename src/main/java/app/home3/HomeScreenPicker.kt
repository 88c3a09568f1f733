/*
 * Shows the chosen home-screen page's apps as a drop target and, while the picker is showing with
 * a suggestion present, runs a one-time auto-population of free cells on the last page.
 * HomeScreenPicker reads the activity-scoped view models, the grid config and the assistant flows,
 * trims the page's apps to the grid's capacity and hands them to HomeScreenPickerGrid, which wires
 * them into HomeDropTarget inside DragPreview. HomeScreenPickerCalibrate does its work during
 * composition: it computes the unoccupied cells, may launch viewModel.populate, then clears
 * setupPendingState and calls onDone.
 */
package app.home3

import app.analytics.AppKitEventLogger.logEvent
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import app.home2.CalibrationState as HomeGridConfig
import app.calibration.LocalCalibration as LocalHomeGridConfig
import app.home2.GridInfo
import java.util.LinkedHashSet
import kotlinx.coroutines.launch
import app.widgets.AppkitWidgetHandler.OccupiedCells as HomeLayoutStore
import logging.Logger2 as AppLogger
import dorrinex.HomeScreenPickerState as HomeScreenPickerAssistant
import dorrinex.HomeScreenPickerViewModel
import dorrinex.HomeScreenPickerInfo as PickerSuggestion
import app.apps.DragData
import app.apps.GridCell
import app.drag.DragPreview
import ui.PickerContainer

/**
 * Renders the preview grid using AppGridContent2.
 */
@Composable
fun HomeScreenPickerGrid(
    activity: Activity,
    gridItems: List<GridCell>,
    chosenPage: Int,
    pagerState: PagerState,
    pageCount: Int,
    cellSize: Int,
    gridInfo: GridInfo
) {
    // The page's grid is a drop target: an icon released over it lands in the cell under it.
    val dropTarget = HomeDropTarget(activity as ComponentActivity, chosenPage, pagerState, pageCount, cellSize, gridInfo,
        hiltViewModel<HomeScreenViewModel>(activity), rememberUpdatedState(gridItems))
    // The drop payload is cast to DragData, so a payload of any other type reaches dropTarget as
    // null.
    DragPreview(Modifier) { isInBound, data -> dropTarget(isInBound, data as? DragData) }
}

/**
 * Main composable that shows the app grid of the chosen page for populating the home screen.
 */
@Composable
fun HomeScreenPicker(
    modifier: Modifier,
    activity: ComponentActivity,
    chosenPage: Int,
    pagerState: PagerState,
    pageCount: Int
) {
    var gridSize by remember { mutableStateOf(IntSize.Zero) }
    val viewModel = hiltViewModel<HomeScreenViewModel>(activity)
    val config = LocalHomeGridConfig.current
    val cellSize = config.actualAppIconSize
    val pickerViewModel = hiltViewModel<HomeScreenPickerViewModel>(activity)
    val showPicker by pickerViewModel.showPicker.collectAsState()
    val suggestion by HomeScreenPickerAssistant.infoFlow.collectAsState()
    // This is true only while the picker is shown and the assistant has published a suggestion.
    val autoSelect by remember { derivedStateOf { showPicker && suggestion != null } }

    if (autoSelect) {
        HomeScreenPickerCalibrate(
            chosenPage,
            pageCount,
            viewModel,
            config,
            suggestion,
            remember(pickerViewModel) { { pickerViewModel.hidePicker() } }
        )
    }

    val apps by viewModel.apps.collectAsState()
    // A chosenPage beyond the end of the list yields an empty page instead of an exception.
    val pageApps by remember(apps, chosenPage) { derivedStateOf { apps.getOrElse(chosenPage) { emptyList() } } }
    val gridInfo = config.gridInfo
    val visibleApps by remember(pageApps, gridInfo.rows, gridInfo.columns) {
        // This caps the page at the grid's capacity. For example, 4 rows × 5 columns keeps the
        // first 20 apps, and any extra apps are not shown.
        derivedStateOf { pageApps.take(gridInfo.rows * gridInfo.columns) }
    }

    PickerContainer(
        modifier.fillMaxSize().onSizeChanged { gridSize = it }
    ) {
        HomeScreenPickerGrid(
            activity,
            visibleApps,
            chosenPage,
            pagerState,
            pageCount,
            cellSize,
            gridInfo
        )
    }
}

/**
 * On the last page, offers the grid cells that are not occupied yet for auto-population,
 * then turns auto-population off and reports completion.
 */
@Composable
fun HomeScreenPickerCalibrate(
    chosenPage: Int,
    pageCount: Int,
    viewModel: HomeScreenViewModel,
    config: HomeGridConfig,
    suggestion: PickerSuggestion?,
    onDone: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Only the last page qualifies: with pageCount 4, only chosenPage 3 runs this block, and a
    // pageCount of 0 skips it entirely.
    if (pageCount > 0 && chosenPage == pageCount - 1) {
        val gridInfo = config.gridInfo
        val rows = gridInfo.rows
        // Insertion order makes the cells row-major, (0,0), (0,1) and so on, and the subtraction
        // below keeps that order, so populate receives the free cells in reading order.
        val cells = LinkedHashSet<Pair<Int, Int>>()
        for (row in 0 until rows) {
            for (column in 0 until gridInfo.columns) {
                cells.add(Pair(row, column))
            }
        }
        // This takes the occupied set stored under key 1, and a missing entry counts as nothing
        // occupied. For example, a 4×5 grid with (0,0) and (0,1) occupied leaves 18 free cells.
        val occupied = HomeLayoutStore.occupiedCells.value[1]
        val freeCells = cells - (occupied ?: emptySet())
        val hasSuggestion = suggestion != null
        val onPopulate: () -> Unit = remember(scope, viewModel, freeCells) {
            { scope.launch { viewModel.populate(freeCells) } }
        }
        // Population runs only with a suggestion, a pending setup and population not yet
        // calibrated; otherwise the skip is logged.
        if (hasSuggestion && HomeScreenPickerAssistant.setupPendingState.value && !HomeScreenPickerAssistant.populationCalibratedState.value) {
            AppLogger.log("HomeScreenPickerAssistant populateHomeScreen")
            logEvent("appkit_home_screen_picker_populate_homescreen")
            onPopulate()
        } else {
            AppLogger.log("HomeScreenPickerAssistant populateHomeScreen skipped")
        }
        // The flag is cleared whether or not population ran, so later compositions on the last
        // page take the skipped branch.
        HomeScreenPickerAssistant.setupPendingState.value = false
        // Here onDone calls pickerViewModel.hidePicker().
        onDone()
    }
}
