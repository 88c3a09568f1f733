/*
 * Builds the attachments navigation graph. Each tab route gets one composable destination, fed by
 * the state holders and callbacks given to the constructor. Because an instance is a function of
 * NavGraphBuilder, it can be passed anywhere a graph-building lambda is expected.
 */
package app.attachments

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.media.gif.CameraScreen
import app.media.gif.FullScreenGifScreen
import app.media.gif.GifScreenContent
import app.media.gif2.ContactState as ContactUiState
import app.media.gif2.MediaState as GifsUiState
import attachment.Attachment
import gif.search.ContactAction
import gif.search.SearchAction

internal class AttachmentsGraphBuilder(
    private val gifsViewModel: (SearchAction) -> Unit,
    private val content: (Attachment) -> Unit,
    private val gifsState: State<GifsUiState>,
    private val contactViewModel: (ContactAction) -> Unit,
    private val contactState: State<ContactUiState>,
    private val cameraViewModel: () -> Unit,
    private val cameraCallbacks: () -> Unit,
    private val keyboardSheet: SoftwareKeyboardController?,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraph: NavGraphBuilder) = with(navGraph) {
        // The state's value is read inside the destination rather than when the graph is built, so
        // the screen picks up later state changes.
        composable(route = Tab.Gif.route) { GifScreenContent(gifsState.value, gifsViewModel, content) }
        composable(route = Tab.Contact.route) {
            FullScreenGifScreen(contactState.value, contactViewModel, content)
        }
        composable(route = Tab.Camera.route) { CameraScreen(cameraViewModel, cameraCallbacks) }
        // This route shows no UI. Reaching it only hides the software keyboard, and only if a
        // controller was given.
        composable(route = Tab.Keyboard.route) { keyboardSheet?.hide() }
    }
}
