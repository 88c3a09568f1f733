/*
 * Draws one search result as a square tile that sends the result when tapped. It loads the image
 * with a Coil loader that can decode GIFs. The source URL is the transparent tiny GIF on the
 * stickers page and the plain tiny GIF on other pages. While the image loads or fails, an overlay
 * covers it: a spinner for stickers, and an animated shimmer inside a white rounded card for other
 * pages. Both paths use one remembered boolean. The image load callbacks write to it and the
 * overlay reads it.
 */
package app.media.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.decode.GifDecoder

import gif.search.SearchAction
import gif.search.GifResult
import app.media.gif2.MediaPage
import attachment.Attachment
import theme.LoadingIndicatorColor

@Composable
fun GifSearchBar(
    onAttach: (Attachment) -> Unit,
    onAction: (SearchAction) -> Unit,
    gif: GifResult?,
    pageSwitch: MediaPage,
) {
    val context = LocalContext.current

    // Remembered so the loader is built once per tile, not on every recomposition. The added
    // decoder lets animated GIF frames play.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components { add(GifDecoder.Factory()) }
            .build()
    }

    // Starts true so the overlay shows before the first load state arrives.
    val visibleState = remember { mutableStateOf(true) }

    rememberShimmerBrush()

    // use transparent .gif on stickers
    val url = if (pageSwitch == MediaPage.STICKERS) {
        gif?.mediaFormats?.tinyGifTransparent?.url
    } else {
        // A null result or a missing format gives a null model.
        gif?.mediaFormats?.tinyGif?.url
    }

    // aspectRatio(1f) makes the height equal the filled width, so every tile is square.
    val containerModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1f)

    if (pageSwitch == MediaPage.STICKERS) {
        Box(
            modifier = containerModifier
                .clickable {
                    // A tap on a tile with no result does nothing. Otherwise the attach callback
                    // travels inside the action.
                    gif?.let { onAction(SearchAction.SendGif(onAttach, it)) }
                }
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Loading and Error show the spinner and Success hides it. Any other state leaves
                // the flag unchanged.
                AsyncImage(
                    model = url,
                    imageLoader = imageLoader,
                    contentDescription = "sticker",
                    modifier = Modifier.fillMaxSize(),
                    onState = { state ->
                        when (state) {
                            is AsyncImagePainter.State.Loading -> visibleState.value = true
                            is AsyncImagePainter.State.Error -> visibleState.value = true
                            is AsyncImagePainter.State.Success -> visibleState.value = false
                            else -> Unit
                        }
                    },
                    contentScale = ContentScale.Crop
                )
                // Declared after the image in the same Box, so it draws on top, centred.
                if (visibleState.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = LoadingIndicatorColor
                    )
                }
            }
        }
    } else {
        Card(
            modifier = containerModifier
                .clickable {
                    gif?.let { onAction(SearchAction.SendGif(onAttach, it)) }
                },
            shape = RoundedCornerShape(8),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                AsyncImage(
                    model = url,
                    imageLoader = imageLoader,
                    contentDescription = "gif",
                    modifier = Modifier.fillMaxSize(),
                    onState = remember(visibleState) { SearchStateUpdater(visibleState) },
                    contentScale = ContentScale.Crop
                )
                // Animates the shimmer out when loading succeeds and back in if a later load
                // starts or fails.
                androidx.compose.animation.AnimatedVisibility(
                    visible = visibleState.value,
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // Each call builds its own infinite transition, so every shimmer runs its own
                    // animation.
                    ShimmerBox(rememberShimmerBrush())
                }
            }
        }
    }
}

@Composable
fun ShimmerBox(shimmerBrush: Brush) {
    // The layer block sets alpha before the gradient background is drawn.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(ShimmerAlphaLayer)
            .background(shimmerBrush)
    )
}

@Composable
fun rememberShimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer_transition")
    // Moves linearly from 0 to 300 over 1200 ms, then jumps back to 0. That is 0.25 per
    // millisecond.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 300f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmer"
    )

    // Keyed on the animated value, so a new brush is made whenever the value changes. For example,
    // at 600 ms the value is 150 and the gradient runs diagonally from (150, 0) to (450, 300).
    return remember(translateAnim.value) {
        Brush.linearGradient(
            colors = listOf(
                Color.Gray.copy(alpha = 0.6f),
                Color.White,
                Color.Gray.copy(alpha = 0.6f)
            ),
            start = Offset(translateAnim.value, 0f),
            end = Offset(translateAnim.value + 300f, 300f)
        )
    }
}
