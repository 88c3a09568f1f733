package app.dorrinex

import androidx.compose.runtime.mutableStateOf
import dorrinex.HomeScreenSelection

/**
 * Whether the home screen picker overlay is on screen, and its pending selection.
 */
object PickerOverlay {
    val isVisible = mutableStateOf(false)
    val selection = mutableStateOf<HomeScreenSelection?>(null)
}
