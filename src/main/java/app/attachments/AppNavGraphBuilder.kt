package app.attachments

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.media.gif.CameraScreen
import app.media.gif.FullScreenGifScreen
import app.media.gif.GifScreenContent
import model.Attachment
import state.ContactUiState
import state.GifsUiState

/**
 * Builds the attachments nav graph with one destination per Tab route, reading each tab's state
 * holder when that destination composes.
 */
internal class AppNavGraphBuilder(
    private val gifsViewModel: GifsViewModel,
    private val content: (Attachment) -> Unit,
    private val flags: Int,
    private val gifsState: State<GifsUiState>,
    private val contactViewModel: ContactViewModel,
    private val contactState: State<ContactUiState>,
    private val cameraViewModel: CameraViewModel,
    private val cameraCallbacks: CameraCallbacks,
    private val keyboardSheet: SoftwareKeyboardController?,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraph: NavGraphBuilder) = with(navGraph) {
        composable(route = Tab.Gif.route) { GifScreenContent(gifsState.value, gifsViewModel, content) }
        composable(route = Tab.Contact.route) {
            FullScreenGifScreen(contactState.value, contactViewModel, content)
        }
        composable(route = Tab.Camera.route) { CameraScreen(cameraViewModel, cameraCallbacks) }
        // The keyboard destination draws nothing and only hides the software keyboard, if a
        // controller exists.
        composable(route = Tab.Keyboard.route) { keyboardSheet?.hide() }
    }
}
