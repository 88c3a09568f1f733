package app.home2

import androidx.compose.ui.unit.Dp

/**
 * Home grid worked out for the current window: the grid, the icon size and the limits.
 */
data class CalibrationState(
    val gridInfo: GridInfo,
    val actualAppIconSize: Int,
    val maxRows: Int,
    val maxCols: Int,
    val maxCellSize: Dp,
    val maxAppSize: Int,
)
