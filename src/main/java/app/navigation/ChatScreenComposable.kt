/*
 * Reads the chat route's four arguments from the back stack entry and passes them, with the
 * controller, to ConversationNavGraph.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import conversation.nav.ConversationNavGraph
import androidx.compose.runtime.Composable

class ChatScreenComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val threadId = entry.arguments?.getString("thread_id")
        val messageTime = entry.arguments?.getString("message_time")
        // Null arguments or a missing flag become false through the == true check below. image_uri
        // is passed on as messageText.
        val isBotThread = entry.arguments?.getBoolean("bot_thread")
        val imageUri = entry.arguments?.getString("image_uri")
        ConversationNavGraph().Invoke(threadId, messageTime, navController, shouldShowCustomMediaPlayer = isBotThread == true, messageText = imageUri)
    }
}
