package app.launcher

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Runs app launches from the drawer's search results; active while one is under way.
 */
class LauncherState {
    private val active = mutableStateOf(false)

    fun isActive(): Boolean = active.value

    suspend fun open(launch: () -> Unit) {
        active.value = true
        try {
            launch()
        } finally {
            active.value = false
        }
    }
}

val LocalLauncherState = staticCompositionLocalOf { LauncherState() }
