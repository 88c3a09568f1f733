/*
 * Each value is a ready composable lambda that draws one Material icon with a spoken label, so it
 * can be passed wherever a () -> Unit content slot is expected.
 */
package app.chat.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The media player's top-bar action icons. */
internal object IconComposables {
    /**
     * The auto-mirrored arrow flips to point the other way in right-to-left layouts.
     */
    val forwardIconComposable: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Forward, "Forward") }
    /**
     * The Download glyph is labelled "Save" for screen readers.
     */
    val saveIconComposable: @Composable () -> Unit = { Icon(Icons.Filled.Download, "Save") }
    val shareIconComposable: @Composable () -> Unit = { Icon(Icons.Filled.Share, "Share") }
}
