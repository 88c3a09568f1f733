package app.longpress

import androidx.compose.runtime.mutableStateOf
import app.config.HomeConfig
import app.settings.AppSettings

/**
 * The home configuration and settings last given to HomeScreen.Content.
 */
object HomeEnvironment {
    val homeConfig = mutableStateOf<HomeConfig?>(null)
    val settings = mutableStateOf<AppSettings?>(null)
}
