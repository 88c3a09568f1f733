package app.media.gif

import android.net.Uri
import androidx.navigation.NavHostController
import app.navigation.Route
import app.media.gif2.MediaPage
import app.conversation.viewmodels.ConversationViewModel
import app.walkthrough2.NavigateWithPopUp

/**
 * Opens a new chat with the picked GIF or sticker URI and records whether it
 * came from the GIF or the sticker full-screen picker.
 */
class GifUriClickHandler(
    val navController: NavHostController,
    val mediaType: MediaPage
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val chatRoute = Route.Chat.route
        // The chat route carries thread_id -1 with the picked URI encoded into the query.
        navController.navigate(
            "$chatRoute?thread_id=-1&image_uri=${Uri.encode(uri.toString())}",
            NavigateWithPopUp(navController)
        )
        // Set after navigation is requested; every page other than GIFS is recorded as the sticker
        // source.
        ConversationViewModel.defaultEventSource = if (mediaType == MediaPage.GIFS) {
            "gif_full_screen"
        } else {
            "sticker_full_screen"
        }
    }
}
