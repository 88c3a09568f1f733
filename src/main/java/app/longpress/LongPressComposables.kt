/*
 * Builds the long-press overlay: a scaffold whose top bar shows a swipe hint, an image over two
 * white text lines, and whose bottom bar loops a Lottie animation. ShowScaffold passes its one
 * modifier into the scaffold, the hint image and the animation, so a size or padding added there
 * applies to all three.
 */
package app.longpress

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.LocalDeviceInfo
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import scaffold.OverlayScaffold

/**
 * Composable helpers used by long-press dialogs.
 */
object LongPressComposables {
    @Composable
    fun ShowAppIcon(
        modifier: Modifier,
    ) {
        // Low-memory devices get hardware rendering; all others let Lottie choose with AUTOMATIC.
        val isLowMemory = LocalDeviceInfo.current.isLowMemory
        // Looping raw Lottie animation
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131886586)).value
        // The composition is null until the raw resource loads, and Int.MAX_VALUE iterations keep
        // the animation repeating while it is shown.
        LottieAnimation(
            composition = composition,
            modifier = modifier,
            iterations = Int.MAX_VALUE,
            renderMode = if (isLowMemory) RenderMode.HARDWARE else RenderMode.AUTOMATIC,
        )
    }

    @Composable
    fun ShowSwipeHint(scaffoldModifier: Modifier) {
        // The column always uses a fresh Modifier with 40 dp padding; only the image receives the
        // caller's modifier, plus 20 dp of bottom spacing above the text.
        Column(
            modifier = Modifier.wrapContentSize().padding(40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.sweep),
                contentDescription = null,
                colorFilter = null,
                modifier = scaffoldModifier.wrapContentSize().padding(bottom = 20.dp),
                contentScale = ContentScale.Fit,
            )
            // Weights 600 and 300 set the heavier headline apart from the lighter subline.
            Text(
                text = "Swipe Right",
                style = TextStyle(color = Color.White, fontSize = 24.sp, fontWeight = FontWeight(600)),
            )
            Text(
                text = "for more content!",
                style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight(300)),
            )
        }
    }

    @Composable
    fun ShowScaffold(
        modifier: Modifier = Modifier,
    ) {
        OverlayScaffold.Show(
            modifier = modifier,
            topBar = { ShowSwipeHint(modifier) },
            bottomBar = { ShowAppIcon(modifier) },
        )
    }
}
