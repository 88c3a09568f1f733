package app.theme

import androidx.compose.ui.graphics.Color

data class AccentColor(val color: Color)

/**
 * The four colours of the search bar's gradient frame, first to fourth.
 */
data class AccentColors(val first: AccentColor, val second: AccentColor, val third: AccentColor, val fourth: AccentColor)

// Placeholder palette: the real accent colours are not in the code.
fun accentColors() = AccentColors(
    AccentColor(Color(0xFF4285F4)),
    AccentColor(Color(0xFF9B72CB)),
    AccentColor(Color(0xFFD96570)),
    AccentColor(Color(0xFFF2A60C))
)
