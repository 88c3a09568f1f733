package app.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

/** Paints the activity's status bar in color, with dark icons when darkIcons is set. */
@Composable
fun SetStatusBarColor(color: Color, darkIcons: Boolean) {
    val window = (LocalContext.current as Activity).window
    window.statusBarColor = color.toArgb()
    WindowInsetsControllerCompat(window, LocalView.current).isAppearanceLightStatusBars = darkIcons
}
