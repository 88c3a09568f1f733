package app.drawer

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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
                Color(targetDrawable.color)
            } else if (backgroundDrawable != null && targetDrawable.minimumHeight > 10) {
                ColorExtractor.dominantColor(targetDrawable, lowMemory)
            } else {
                ColorExtractor.dominantColor(adaptive ?: drawable, lowMemory)
            }
            // A transparent result is replaced by White (ColorExtractor's own fallback), so a
            // present icon never yields a transparent color.
            val backupColor = if (effectiveDrawable == Color.Transparent) Color.White else effectiveDrawable
            backupColor.toArgb()
        } else {
            null
        }
        return defaultColor
    }
}
