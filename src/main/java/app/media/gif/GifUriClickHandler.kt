package app.media.gif

import android.net.Uri
import app.navigation.AppNavHost
import app.navigation.NavController2
import app.media.gif2.MediaPage
import app.conversation.viewmodels.ChatDefaults
import app.ui.lambdas.RouteLambda

/**
 * Opens a new chat with the picked GIF or sticker URI and records whether it
 * came from the GIF or the sticker full-screen picker.
 */
class GifUriClickHandler(
    val navController: NavController2,
    val mediaType: MediaPage
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val chatRoute = AppNavHost.Route.ChatRoute.route
        // The chat route carries thread_id -1 with the picked URI inserted into the query as it
        // stands.
        navController.navigate(
            "$chatRoute?thread_id=-1&image_uri=$uri",
            RouteLambda(navController, 1)
        )
        // Set after navigation is requested; every page other than GIFS is recorded as the sticker
        // source.
        ChatDefaults.defaultEventSource = if (mediaType == MediaPage.GIFS) {
            "gif_full_screen"
        } else {
            "sticker_full_screen"
        }
    }
}
