package app.longpress

import androidx.compose.ui.graphics.Color

/**
 * Navigation bar color, and whether its icons are drawn for a light background.
 */
data class NavigationBarAppearance(val color: Color, val isLight: Boolean)
