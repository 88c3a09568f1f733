/*
 * Shows a cropped still from a video Uri, decoded with MediaMetadataRetriever.
 */
package app.media

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

/** The video's first frame; nothing while no frame can be read. */
@Composable
fun VideoThumbnail(uri: Uri, modifier: Modifier) {
    val context = LocalContext.current
    // Keyed on uri, so the frame is decoded on first composition and again only when the uri
    // changes. The decode runs on the composing thread.
    val frame = remember(uri) {
        runCatching {
            MediaMetadataRetriever().run {
                // release() runs in finally, so the retriever is freed even when setDataSource
                // throws; runCatching then turns that throw into null.
                try { setDataSource(context, uri); frameAtTime } finally { release() }
            }
        }.getOrNull()
    }
    // A null frame composes nothing, so no space is reserved for it.
    frame?.let { Image(it.asImageBitmap(), null, modifier, contentScale = ContentScale.Crop) }
}
