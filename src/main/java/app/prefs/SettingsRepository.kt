package app.prefs

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Drawer display settings; voice search is offered by default.
 */
data class DrawerPreferences(val showVoiceSearch: Boolean = true)

class SettingsRepository {
    val preferences = MutableStateFlow<DrawerPreferences?>(DrawerPreferences())
}

val LocalSettingsRepository = staticCompositionLocalOf { SettingsRepository() }
