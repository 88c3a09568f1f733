/*
 * Renders an app icon in Compose and picks the layout by device brand. On ONEPLUS devices the
 * drawable is drawn as one cropped image. On other brands, adaptive icons are split into a
 * background and a foreground layer. Other bitmaps get padding, and they get rounded-corner
 * clipping when a pixel in the top 40 rows of the right edge is not fully opaque. The transparency
 * check runs in a coroutine and writes remembered state, so the icon first draws unclipped and
 * recomposes when the result arrives.
 */
package app.longpress

import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.apps.InstalledApp
import app.device.DeviceBrand
import app.device.LocalDeviceBrand
import logging.Logger
import app.ui.badge.ShapeInfo
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppIconRenderer {

    @Composable
    fun drawIcon(drawable: Drawable?, appInfo: InstalledApp, shapeInfo: ShapeInfo) {
        // The brand comes from a composition local, and every brand other than ONEPLUS takes the
        // default layered path.
        when (LocalDeviceBrand.current) {
            DeviceBrand.ONEPLUS -> drawOnePlusIcon(drawable, appInfo, shapeInfo)
            else -> drawDefaultIcon(drawable, appInfo, shapeInfo)
        }
    }

    @Composable
    fun drawDefaultIcon(drawable: Drawable?, appInfo: InstalledApp, shapeInfo: ShapeInfo) {
        // This scope is tied to this composable's place in the composition, and the pixel scan
        // below is launched in it rather than in the LaunchedEffect's own scope.
        val coroutineScope = rememberCoroutineScope()
        // Draw background in this Image
        val background: Drawable? =
            drawable?.let { drawable ->
                (drawable as? AdaptiveIconDrawable).takeIf { appInfo.wasOriginallyAdaptive }?.background
            }
        // A layer is taken only when the drawable really is an AdaptiveIconDrawable and the app is
        // flagged as originally adaptive; otherwise both layers stay null and the whole drawable
        // is drawn as the foreground.
        val foreground: Drawable? =
            drawable?.let { drawable ->
                (drawable as? AdaptiveIconDrawable).takeIf { appInfo.wasOriginallyAdaptive }?.foreground
            }

        val drawVectorAsLauncherIcon: Boolean = drawable is VectorDrawable

        // These are extra dp added to shapeSize in the size request of both images: for a 48.dp
        // shape, adaptive icons ask for 83.dp, vectors for 48.dp and other drawables for 58.dp.
        val backgroundScale = when {
            appInfo.wasOriginallyAdaptive -> 35.0f
            drawVectorAsLauncherIcon -> 0.0f // no scale
            else -> 10.0f
        }

        // This starts as false, so an icon is first drawn without rounded clipping until the scan
        // reports a transparent pixel.
        val transparentPixelsFound = remember { mutableStateOf(false) }

        // Run Bitmap check logic only if Icon is a Bitmap
        LaunchedEffect(drawable) {
            if (drawable != null) {
                // Run the check only for BitmapDrawables
                if (drawable is BitmapDrawable) {
                    coroutineScope.launch(Dispatchers.Default) {
                        val bitmap = drawable.bitmap
                        // Bitmaps under 40 pixels in either dimension are not scanned, because the
                        // scan reads down to row 39.
                        if (bitmap.height >= 40 && bitmap.width >= 40) {
                            var count = 0
                            // Loop through the right edge for transparent corners
                            val y = bitmap.width - 1
                            // Here y holds the right-most column index and count holds the row.
                            // For a 48x48 bitmap whose top-right pixel is transparent, the loop
                            // stops at row 0 and the result is true. A column that is opaque down
                            // to row 39 ends at count 39 and gives false.
                            try {
                                // Stop at the first pixel that is not fully opaque
                                while (Color.alpha(bitmap.getPixel(y, count)) >= 255 && count != 39) {
                                    count++
                                }
                                // This re-reads the pixel where the loop stopped, which tells a
                                // stop on a translucent pixel apart from reaching the row limit.
                                transparentPixelsFound.value = Color.alpha(bitmap.getPixel(y, count)) < 255
                            } catch (ex: Exception) {
                                // Any exception from pixel access is logged and reported, and the
                                // previous transparency value is left unchanged.
                                Logger.error("Was not able to check transparency ${bitmap.width} - ${bitmap.height}, $ex")
                                ErrorReporter.reportException("Was not able to check right most corner transparency. Bitmap height is ${bitmap.height} and width ${bitmap.width}", ex)
                            } catch (ex: OutOfMemoryError) {
                                // OutOfMemoryError is not an Exception, so it needs its own catch;
                                // it is reported but not logged.
                                ErrorReporter.reportError(ex,"Was not able to check right most corner transparency (OOM). Bitmap height is ${bitmap.height} and width ${bitmap.width}")
                            }
                        }
                    }
                } else {
                    // Non-bitmap drawables, such as vectors or adaptive icons, never get the
                    // rounded clip.
                    transparentPixelsFound.value = false
                }
            } else {
                transparentPixelsFound.value = false
            }
        }

        Box(
            modifier = Modifier
                .size(shapeInfo.shapeSize)
        ) {
            // The background layer is drawn first so that the foreground sits on top of it in the
            // Box.
            if (appInfo.wasOriginallyAdaptive && background != null) {
                Image(
                    painter = rememberDrawablePainter(drawable = background),
                    contentDescription = appInfo.appName,
                    modifier = Modifier
                        .fillMaxSize()
                        .size(shapeInfo.shapeSize + backgroundScale.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // Draw foreground
            (if (appInfo.wasOriginallyAdaptive && foreground != null) foreground else drawable)?.let {
                // Non-adaptive, non-vector drawables get a 4.dp padding inset, and the 18.dp
                // corner clip applies only once the scan has found transparency.
                Image(
                    painter = rememberDrawablePainter(drawable = it),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .size(shapeInfo.shapeSize + backgroundScale.dp)
                        .padding(
                            if (!appInfo.wasOriginallyAdaptive && !drawVectorAsLauncherIcon)
                                4.dp else 0.dp
                        )
                        .clip(RoundedCornerShape(if (transparentPixelsFound.value) 18.dp else 0.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

    /**
     * Draws the drawable as given, with no layering, padding, extra size or clipping.
     */
    @Composable
    fun drawOnePlusIcon(drawable: Drawable?, appInfo: InstalledApp, shapeInfo: ShapeInfo) {
        Image(
            painter = rememberDrawablePainter(drawable = drawable),
            contentDescription = appInfo.appName,
            modifier = Modifier
                .size(shapeInfo.shapeSize)
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
