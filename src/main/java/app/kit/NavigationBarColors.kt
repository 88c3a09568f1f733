package app.kit

import app.longpress.NavigationBarAppearance
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * System bar appearance requested by the launcher screens; null until a screen sets one.
 */
object NavigationBarColors {
    val systemBarTheme = MutableStateFlow<NavigationBarAppearance?>(null)
    val navigationBarState = MutableStateFlow<NavigationBarAppearance?>(null)
}
