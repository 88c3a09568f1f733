package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Drawer page background, and the one used while search or voice input is active.
 */
data class DrawerColors(
    val background: Color = Color.Black.copy(alpha = 0.5f),
    val activeBackground: Color = Color.Black.copy(alpha = 0.85f)
)

val LocalDrawerColors = staticCompositionLocalOf { DrawerColors() }
