/*
 * Shows a square, clickable card that loads the image named by the given string with Coil and
 * passes that same string to events when tapped. A remembered ImageLoader with GIF decoding is
 * built once per composition. A remembered loading flag keeps a shimmer box drawn over the image
 * until Coil reports success.
 */
package app.sms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.media.sheet.rememberShimmerBrush
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder

@Composable
fun showStatus(message: String, events: (String) -> Unit) {
    val looper = LocalContext.current
    // Image loader with one extra decoder factory registered
    val controller = remember {
        ImageLoader.Builder(looper)
            .components { add(GifDecoder.Factory()) }
            .build()
    }
    // This starts as true and is set to false only in onSuccess, so a failed load leaves the
    // shimmer in place.
    val loading = remember { mutableStateOf(true) }
    val brush = rememberShimmerBrush()

    // aspectRatio(1f) after fillMaxWidth makes the card as tall as it is wide.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clickable { events(message) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Coil treats a String model as a data source such as a URL or file path, and it loads
            // through the custom loader so that GIF content is decoded.
            AsyncImage(
                model = message,
                contentDescription = null,
                imageLoader = controller,
                modifier = Modifier.fillMaxSize(),
                onSuccess = { loading.value = false }
            )
            // Placeholder drawn until the image has loaded
            if (loading.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(brush)
                )
            }
        }
    }
}
