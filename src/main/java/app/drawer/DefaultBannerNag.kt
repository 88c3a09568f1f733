package app.drawer

import androidx.compose.ui.graphics.Color

/**
 * Default banner nag: its description, popup, reminder interval in milliseconds, icon and colors.
 */
data class DefaultBannerNag(
    val description: DefaultBannerNagDescription,
    val popup: DefaultBannerNagPopup = DefaultBannerNagPopup(),
    val reminderFrequency: Long = 43_200_000,
    val icon: androidx.compose.ui.graphics.painter.Painter,
    val iconTint: Color,
    val backgroundColor: Color = Color.DarkGray.copy(alpha = 0.7f),
    val shape: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(24),
)
