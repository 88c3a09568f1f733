package colors

import androidx.compose.ui.graphics.Color

/** The launcher settings screen's bar, step and background colours (placeholders: the palette is not in the code). */
object ThemeColors {
    val accent = Color(0xFF4D65FE)
    val inactive = Color(0xFFDADADA)
    val screenBackground = Color(0xFFF5F5F5)
}
