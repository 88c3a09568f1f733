/*
 * Picks a tint for an icon drawable by drawing it into a small RGB_565 bitmap and asking Palette
 * for its dark muted swatch. dominantColor falls back to white when a badge is requested, the
 * drawable has no size, no bitmap is produced, or no swatch is found. It also falls back to white
 * when anything throws, reporting exceptions and out-of-memory errors separately.
 * downscaleToBitmap recycles its own bitmap on failure, and dominantColor recycles it after use.
 */
package app.ui.badge

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import app.analytics.AppKitEventLogger
import app.longpress.ErrorReporter
import logging.Logger2

object ColorExtractor {

    fun dominantColor(drawable: Drawable, shouldShowBadge: Boolean): Color {
        // Requesting a badge skips extraction entirely.
        if (shouldShowBadge) return Color.White
        return try {
            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight
            if (w <= 0 || h <= 0) return Color.White
            val bmp = downscaleToBitmap(drawable) ?: return Color.White
            val palette = Palette.Builder(bmp).generate()
            // A missing swatch becomes 0, which the check below turns into white.
            val dom = palette.getSwatchForTarget(Target.DARK_MUTED)?.rgb ?: 0
            if (!bmp.isRecycled) bmp.recycle()
            if (dom == 0) Color.White else Color(dom)
        } catch (ex: Exception) {
            ErrorReporter.reportException("Error getting dominant color", ex)
            Color.White
        } catch (oom: OutOfMemoryError) {
            ErrorReporter.reportError(oom, "Error getting dominant color: OOM")
            Color.White
        }
    }

    fun downscaleToBitmap(drawable: Drawable): Bitmap? {
        val srcW = drawable.intrinsicWidth
        val srcH = drawable.intrinsicHeight
        // Sides of 1 px or less are rejected, a stricter bound than the caller's check against 0.
        if (srcW <= 1 || srcH <= 1) return null

        // Samples at a quarter of the intrinsic size, never below 20 px per side; for example, a
        // 192x48 drawable gives 48x20 and a 40x40 drawable gives 20x20.
        val w = (srcW / 4).coerceAtLeast(20)
        val h = (srcH / 4).coerceAtLeast(20)
        var bmp: Bitmap? = null
        try {
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            val canvas = Canvas(bmp)
            // Stretches the drawable over the whole bitmap, which also changes the bounds of the
            // drawable passed in.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bmp
        } catch (e: Exception) {
            if (bmp != null && !bmp.isRecycled) bmp.recycle()
            Logger2.logException(e)
            AppKitEventLogger.logError(
                "appkit_error_getting_bitmap_from_drawable",
                null,
                "downscaled bitmap creation failed: exception"
            )
        } catch (oom: OutOfMemoryError) {
            if (bmp != null && !bmp.isRecycled) bmp.recycle()
            Logger2.logException(oom)
            AppKitEventLogger.logError(
                "appkit_error_getting_bitmap_from_drawable",
                null,
                "downscaled bitmap creation failed: out of memory"
            )
        }
        // Reached only after one of the catch branches has logged the failure.
        return null
    }

}
