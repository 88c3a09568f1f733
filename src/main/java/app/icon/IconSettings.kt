package app.icon

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home2.GridSize

/**
 * Edge length of app icons; the default is the icon size of the default 4x6 grid.
 */
data class IconSettings(val size: Dp = GridSize.GRID_4X6.layout.appIconSize.dp)

val LocalIconSettings = staticCompositionLocalOf { IconSettings() }
