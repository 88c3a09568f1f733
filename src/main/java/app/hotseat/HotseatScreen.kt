package app.hotseat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.apps.GridCell
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.activity.ComponentActivity
import app.calibration.LocalCalibration
import app.drag.DragPreview
import app.drag.dragDropLocal
import app.home.LocalAppSettings
import reader.ReaderSettings
import androidx.compose.foundation.pager.PagerState

/**
 * Hotseat row for the active grid. Icon alpha is 0.4 while a drag is in progress and 0 otherwise.
 */
@Composable
fun HotseatContent(
    activity: ComponentActivity,
    modifier: Modifier = Modifier,
    pagerState: PagerState
) {
    val settings = LocalAppSettings.current.readerSettings ?: ReaderSettings()
    val hotseatViewModel = hiltViewModel<HotseatViewModel>()
    val appsState = hotseatViewModel.apps.collectAsState()
    val calibrationState = LocalCalibration.current
    val columnCount = calibrationState.gridInfo.columns

    // Wrap appsState in remember to prevent recomposition when list contents haven't changed
    val stableApps = remember(appsState) {
        derivedStateOf { appsState.value }
    }

    // One slot per grid column: the app stored at that column, or an empty Placeable that a drop
    // can land on (the drop handler indexes this list by column).
    val hotseatApps = remember(stableApps.value) {
        @Suppress("UNCHECKED_CAST")
        derivedStateOf { AppSlotProvider(columnCount, stableApps)() as List<GridCell> }
    }

    val dragDropState = dragDropLocal.current
    val isDragging = dragDropState.isDragging
    val iconAlpha = remember(isDragging) {
        if (isDragging)
            .4f
        else
            0f
    }

    DragPreview(
        modifier = modifier,
        content = hotseatDropHandler(
            modifier = modifier,
            actions = hotseatViewModel,
            gridItems = hotseatApps,
            layoutConfig = settings,
            spacing = calibrationState.actualAppIconSize,
            activity = activity,
            dragState = pagerState,
            iconSize = iconAlpha
        )
    )
}
