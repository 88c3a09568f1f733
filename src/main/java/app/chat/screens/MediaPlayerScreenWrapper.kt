/*
 * Turns a DeviceScreens.showDeviceHeader call into a composable object with no arguments, passing
 * the stored image vector, title and picker action unchanged on every invocation.
 */
package app.chat.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

 class MediaPlayerScreenWrapper(
    private val colors: DeviceScreens,
    private val theme: ImageVector,
    private val title: String,
    private val contentState: OpenPickerAction,
    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        colors.showDeviceHeader(theme, title, contentState )
    }
}
