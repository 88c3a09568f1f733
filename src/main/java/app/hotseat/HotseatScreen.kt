package app.hotseat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.calibration.LocalCalibration
import app.drag.DragPreview
import app.drag.LocalDragDrop
import app.home.LocalSettings
import app.main.MainActivity
import androidx.compose.foundation.pager.PagerState

/**
 * Hotseat row for the active grid. Icon alpha is 0.4 while a drag is in progress and 0 otherwise.
 */
@Composable
fun HotseatContent(
    activity: MainActivity,
    modifier: Modifier = Modifier,
    pagerState: PagerState
) {
    val settings = LocalSettings.current
    val hotseatViewModel = hiltViewModel<HotseatViewModel>()
    val appsState = hotseatViewModel.apps.collectAsState()
    val calibrationState = LocalCalibration.current
    val columnCount = calibrationState.grid.columns

    // Wrap appsState in remember to prevent recomposition when list contents haven't changed
    val stableApps = remember(appsState) {
        derivedStateOf { appsState.value }
    }

    // Shows at most one app per grid column. With 5 apps and 4 columns, the first 4 appear. A
    // shorter list is shown whole.
    val hotseatApps = remember(stableApps.value) {
        derivedStateOf { stableApps.value.take(columnCount) }
    }

    val dragDropState = LocalDragDrop.current
    val isDragging = dragDropState.isDragging()
    val iconAlpha = remember(isDragging) {
        if (isDragging)
            .4f
        else
            0f
    }

    DragPreview(
        modifier = modifier,
    ) {
        HotseatDragPreview(
            modifier = modifier,
            hotseatViewModel = hotseatViewModel,
            hotseatApps = hotseatApps,
            settings = settings,
            dp = calibrationState.dp,
            activity = activity,
            pagerState = pagerState,
            iconAlpha = iconAlpha
        )
    }
}
