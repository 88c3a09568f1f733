/*
 * Lists the attachment panel tabs. Each pairs an icon with its navigation route and with a label
 * that is shown as the icon's content description.
 */
package app.attachments

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Camera
import androidx.compose.material.icons.rounded.Keyboard
import androidx.compose.material.icons.rounded.Person4
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * icon holds either a drawable resource id or an ImageVector, and TabItemContent picks its drawing
 * path by checking which.
 */
internal sealed class Tab(val icon: Any?, val route: String, val label: String) {
    data object Gif : Tab(R.drawable.gif_icon, "gifs", "gifs")

    data object Camera : Tab(cameraIcon(), "camera", "camera")

    data object Keyboard : Tab(keyboardIcon(), "keyboard", "keyboard")

    data object Contact : Tab(contactIcon(), "contact", "contact")
}

private fun cameraIcon() = Icons.Rounded.Camera

private fun keyboardIcon() = Icons.Rounded.Keyboard

private fun contactIcon(): ImageVector = Icons.Rounded.Person4
