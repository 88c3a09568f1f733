package locals

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * How the home page offers its menu; in mode 1 a handle button is shown. 0 is none.
 */
val LocalHandleMode = staticCompositionLocalOf { 0 }
