/*
 * Opens the chat route for a picked image, clearing the back stack through the start destination,
 * and tags the event source.
 */
package app.inbox.screen

import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.conversation.viewmodels.ConversationViewModel
import app.navigation.Route

class ImageUriHandler (
    private val navController: NavHostController
) : (Uri) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(uri: Uri) {
        // thread_id=-1 is sent with the URI's string form, encoded, as image_uri.
        val route = "${Route.Chat.route}?thread_id=-1&image_uri=${Uri.encode(uri.toString())}"

        // A receiver lambda is invoked with the NavOptionsBuilder as its argument, so
        // DispatchFunction mode 0 fits this unchecked cast.
        navController.navigate(route, DispatchFunction(navController, 0) as NavOptionsBuilder.() -> Unit)
        ConversationViewModel.defaultEventSource = "user_menu"
    }
}
