/*
 * Static composition locals for the drawer config and app settings, defaulting to instances built
 * from nulls.
 */
package app.home

import androidx.compose.runtime.staticCompositionLocalOf
import app.drawer.DrawerConfig
import app.settings.AppSettings

val LocalDrawerConfig = staticCompositionLocalOf { DrawerConfig(null) }
val LocalAppSettings = staticCompositionLocalOf { AppSettings(null, null) }
