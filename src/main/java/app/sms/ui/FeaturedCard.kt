/*
 * Draws a full-size cropped image over a shimmer placeholder, with a centered spinner on top, all
 * driven by the shared canShowFeatureBanner flag. The image load reports to a
 * VisibilityStateListener that sets the flag true while loading or after an error and false on
 * success, so a successful load removes both the shimmer and the spinner.
 */
package app.sms.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Brush
import app.media.sheet.ShimmerBox
import app.ui.theme.AccentColor
import coil.ImageLoader
import coil.compose.AsyncImage

class FeaturedCard(
    val canShowFeatureBanner: MutableState<Boolean>,
    val udShow: Brush,
    val onClick: String,
    val debugUid: ImageLoader,
    val style: Int
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Box stacks children in call order, so the shimmer lies under the image and the
            // spinner further down is drawn above it.
            if (canShowFeatureBanner.value) {
                ShimmerBox(udShow)
            }

            // Keyed on the state object, so one listener is reused across recompositions unless a
            // different MutableState is passed in.
            val onState = remember(canShowFeatureBanner) { VisibilityStateListener(canShowFeatureBanner) }
            AsyncImage(
                model = onClick,
                contentDescription = "featured_user_menu_gif",
                imageLoader = debugUid,
                modifier = Modifier.fillMaxSize(),
                onState = onState,
                contentScale = ContentScale.Crop
            )

            if (canShowFeatureBanner.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AccentColor
                )
            }
        }
    }

}
