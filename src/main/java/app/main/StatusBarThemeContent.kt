package app.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import util.ResourceLoader

/**
 * Sets the status bar colour while in composition and restores the given
 * colour and icon appearance afterwards.
 */
@Composable
internal fun StatusBarThemeContent(
    statusBarColor: Color,
    navigationBarColor: Color,
    darkIcons: Boolean
) {
    // All three values pass through unchanged. ResourceLoader.ThemedStatusBarColor decides what
    // they do.
    ResourceLoader.ThemedStatusBarColor(
        statusBarColor = statusBarColor,
        navigationBarColor = navigationBarColor,
        darkIcons = darkIcons
    )
}
