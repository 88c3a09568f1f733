package app.drawer

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.colortools.ColorUtils
import androidx.compose.ui.graphics.Color
import app.ui.badge.ColorExtractor
import kotlinx.coroutines.CoroutineScope

/**
 * Computes the dominant color of an app icon as an ARGB int, or null without an icon.
 */
class DominantColorCoroutine(
    private val icon: Drawable?,
    private val repository: AppDiscoveryRepository
) : suspend (CoroutineScope) -> Int? {

    override suspend fun invoke(p1: CoroutineScope): Int? {
        val drawable = icon
        val defaultColor = if (drawable != null) {
            // The low-memory flag is passed to the extractor when sampling.
            val lowMemory = repository.memoryInfo.value.lowMemory
            val adaptive = drawable as? AdaptiveIconDrawable
            val backgroundDrawable = adaptive?.background
            val targetDrawable = backgroundDrawable ?: drawable
            // A solid ColorDrawable background on an adaptive icon is used directly. A background
            // whose minimum height exceeds 10 is sampled alone; otherwise the whole icon is
            // sampled.
            val effectiveDrawable = if (backgroundDrawable != null && targetDrawable is ColorDrawable) {
                ColorUtils.fromArgb(targetDrawable.color)
            } else if (backgroundDrawable != null && targetDrawable.minimumHeight > 10) {
                ColorExtractor.dominantColor(targetDrawable, lowMemory)
            } else {
                ColorExtractor.dominantColor(adaptive ?: drawable, lowMemory)
            }
            // A transparent result is replaced by Color.Fallback, so a present icon never yields a
            // transparent color.
            val backupColor = if (Color.areEqual(effectiveDrawable, Color.Transparent)) Color.Fallback else effectiveDrawable
            ColorUtils.toArgb(backupColor)
        } else {
            null
        }
        return defaultColor
    }
}
