package com.pelnevan.sms

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The screen's size class, which picks icon sizes and list layouts. */
object ScreenSize {
    // By screen width: 1 under 600dp, 2 under 840dp, 3 under 1200dp, else 4 (the split is assumed).
    @Composable
    fun sizeClass(): Int = classOf(LocalConfiguration.current.screenWidthDp)

    /** The same size class, read outside composition from the system's configuration. */
    fun category(): Int = classOf(Resources.getSystem().configuration.screenWidthDp)

    private fun classOf(width: Int): Int {
        return when {
            width < 600 -> 1
            width < 840 -> 2
            width < 1200 -> 3
            else -> 4
        }
    }
}
