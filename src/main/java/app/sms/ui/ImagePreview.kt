/*
 * Shows a full-width square card with an image loaded from a Uri, covered by a shimmer and a
 * centered spinner while a remembered loading flag is true. UploadStateListener updates that flag
 * from the image's state callbacks, and PreviewCardContent reads it to decide which overlays to
 * draw. An error sets the flag back to true, so a failed load keeps both overlays.
 */
package app.sms.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.unit.dp
import app.media.sheet.ShimmerBox
import app.media.sheet.rememberShimmerBrush
import app.ui.theme.AccentColor
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder

@Composable
fun ImagePreview(
    uri: Uri,
) {
    val context = LocalContext.current

    // Remembered without keys, so one GIF-capable loader is built per call site and reused across
    // recompositions.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components {
                add(GifDecoder.Factory())
            }.build()
    }

    // Starts true so the overlays appear before the first state callback arrives.
    val loadingState = remember { mutableStateOf(true) }
    // Keyed on the remembered loadingState, so the same listener object is normally kept across
    // recompositions.
    val listener = remember(loadingState) {
        UploadStateListener(loadingState)
    }
    val placeholderBrush = rememberShimmerBrush()

    Card(
        modifier = Modifier.fillMaxWidth(1.0F)
            .aspectRatio(1.0F, false)
            .clickable(onClick = NoOpAction),
        shape = RoundedCornerShape(4),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        PreviewCardContent(
            uri = uri,
            imageLoader = imageLoader,
            loadingState = loadingState,
            listener = listener,
            placeholderBrush = placeholderBrush
        )
    }
}

@Composable
private fun PreviewCardContent(
    uri: Uri,
    imageLoader: ImageLoader,
    loadingState: MutableState<Boolean>,
    listener: UploadStateListener,
    placeholderBrush: Brush,
) {
    // Children draw in order: the shimmer sits under the image, and the spinner stays on top of
    // it.
    Box(
        modifier = Modifier.fillMaxSize(1.0F),
        contentAlignment = Alignment.TopStart
    ) {
        // Placeholder under the image while it is not loaded
        if (loadingState.value) {
            ShimmerBox(placeholderBrush)
        }

        // Crop fills the square and clips the image's longer side. Every state change goes to the
        // listener.
        AsyncImage(
            model = uri,
            contentDescription = "preview_image",
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize(1.0F),
            onState = listener,
            contentScale = ContentScale.Crop
        )

        if (loadingState.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AccentColor,
            )
        }
    }
}
