package app.chat.screens

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

 /**
  * Forward, save and share buttons; only the forward button uses scaffoldScope as its interaction
  * source.
  */
 class TopBarActions(
    private val scaffoldScope: MutableInteractionSource,
    private val screenState: MediaPlayerState,
    private val onUriSelected: (MediaAction) -> Unit,
    private val context: Context
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun RowScope.invoke() {
        // Each action is sent only when mediaUri is non-null; with no media the buttons do
        // nothing.
        IconButton(onClick = { screenState.mediaUri?.let { onUriSelected.invoke(ForwardMediaAction(it)) } },
            interactionSource = scaffoldScope, content = IconComposables.forwardIconComposable)
        IconButton(onClick = { screenState.mediaUri?.let {
            onUriSelected.invoke(DownloadMediaAction(context, it)) } },
            content = IconComposables.saveIconComposable)
        IconButton(onClick = { screenState.mediaUri?.let { onUriSelected.invoke(ShareMediaAction(context, it)) }
        }, content = IconComposables.shareIconComposable)
    }
}
