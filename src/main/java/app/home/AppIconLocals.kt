package app.home

import android.app.Activity
import androidx.compose.runtime.staticCompositionLocalOf
import app.apps.InstalledApp
import app.prefs.TinyDbStorage

/** Starts an app from an icon; source is the screen key the launch is logged under. */
fun interface AppLauncher {
    fun launchApp(activity: Activity, app: InstalledApp, source: String)
}

// Both are provided by the home screen.
val LocalAppLauncher = staticCompositionLocalOf<AppLauncher> { error("LocalAppLauncher not provided") }
val LocalTinyDbStorage = staticCompositionLocalOf<TinyDbStorage> { error("LocalTinyDbStorage not provided") }
