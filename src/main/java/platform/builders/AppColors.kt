package platform.builders

import androidx.compose.ui.graphics.Color

/**
 * The app's current background colour, held as a packed Compose colour value (Color.value), as
 * EventBus.backgroundColor hands it out. The companion names the palette colours that callers
 * pass in.
 */
class AppColors(val color: Long) {
    companion object {
        // Placeholder art: the real palette values are not in the code, so these are plain,
        // readable colours.
        val defaultBackground: Long = Color.White.value.toLong()
        val mediaBackground: Long = Color.LightGray.value.toLong()
        val adaptiveBackground: Long = defaultBackground

        // With no media selected the background goes back to the one EventBus starts with.
        val noMediaBackground: Long = defaultBackground

        // Loading banner gradient, top to bottom (placeholder colours as above).
        val gradientStart: Color = Color.White
        val gradientEnd: Color = Color.LightGray
        val textColor: Color = Color.Black // media player title (placeholder)

        // Card base colour (placeholder as above).
        val base: Color = Color.White

        // Accent and screen background (placeholders as above).
        val accent: Color = Color(0xFF4285F4)
        val background: Color = Color.White
        // Settings screen card and bar colours (placeholders as above).
        val primary: Color = Color(0xFF3F51B5)
        val primaryLight: Color = Color(0xFFDDE1FF)
        val secondaryLight: Color = Color(0xFFE2E1EC)
        val textDark: Color = Color(0xFF1B1B1F)
        val divider: Color = Color.LightGray // group member rows (placeholder as above)
        val titleColor: Color = Color.Black // recent contacts title (placeholder as above)
        val buttonTextColor: Color = Color.White // app drawer button label (placeholder as above)

        fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
    }
}
