package app.drawer

import androidx.compose.ui.graphics.Color

/**
 * Default banner nag: its description, popup, reminder interval in milliseconds, icon and colors.
 */
data class DefaultBannerNag(
    val description: DefaultBannerNagDescription,
    val popup: DefaultBannerNagPopup = DefaultBannerNagPopup(),
    val reminderFrequency: Long = 43_200_000,
    val icon: androidx.compose.ui.graphics.vector.ImageVector,
    val iconTint: Color,
    val backgroundColor: Color = Color.DarkGray.copy(alpha = 0.7f),
    val shape: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(24),
) {
    /** The host app's form: description and popup texts (no popup message: the default), then the icon; the flag and the two longs are read by no caller. */
    constructor(title: String, message: String, popupTitle: String, popupMessage: String?, enabled: Boolean, first: Long, second: Long, icon: bannernag.BannerNagIcon) :
        this(DefaultBannerNagDescription(title, message), DefaultBannerNagPopup(popupTitle, popupMessage ?: ""), icon = icon.icon, iconTint = icon.tint)
}
