package app.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.SetStatusBarColor

/**
 * Sets the status bar colour and controls light/dark icons.
 */
@Composable
internal fun StatusBarContent(color: Color, darkIcons: Boolean) {
    // This delegates entirely, and ResourceLoader decides how colour and icons are applied.
    SetStatusBarColor(
        color = color,
        darkIcons = darkIcons
    )
}
