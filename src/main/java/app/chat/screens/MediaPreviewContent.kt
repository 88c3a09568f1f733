/*
 * showMediaPreview takes everything it shows from MediaPlayerState and sends every user request
 * out through toAction as a MediaAction. Back is the one exception: it pops navController
 * directly. The body is the image at mediaUri, which Coil's AsyncImage loads off the main thread.
 */
package app.chat.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import coil.compose.AsyncImage

/** Full-screen media view: back, sender and time, forward/save/share, the image. */
class MediaPreviewContent {
    /**
     * The opt-in is needed because Material 3's TopAppBar is marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showMediaPreview(
        customMediaPlayerState: MediaPlayerState,
        toAction: (MediaAction) -> Unit,
        navController: NavHostController
    ) {
        // This runs at the start of each composition and gets the same toAction and state that the
        // top-bar buttons use.
        MediaPlayerEffect(toAction, customMediaPlayerState)
        // The context is read here because LocalContext can only be read during composition, while
        // the action lambdas that need it run later.
        val context = LocalContext.current
        // Remembering the source keeps one instance across recompositions, and the top-bar actions
        // share it.
        val interactionSource = remember { MutableInteractionSource() }
        // The padding that Scaffold passes in keeps the image below the top bar instead of behind
        // it.
        Scaffold(topBar = {
            TopAppBar(
                title = { ConversationTitleContent(customMediaPlayerState)() },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, content = MediaPlayerComposables.backIconLambda)
                },
                actions = { TopBarActions(interactionSource, customMediaPlayerState, toAction, context)(this) }
            )
        }) { padding ->
            AsyncImage(customMediaPlayerState.mediaUri, null, Modifier.padding(padding).fillMaxSize())
        }
    }
}
