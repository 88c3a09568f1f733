package bannernag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon size in dp. */
data class BannerIconSize(val dp: Int)

/** Icon shown in the default-launcher banner nag. */
data class BannerNagIcon(
    val size: BannerIconSize,
    val icon: ImageVector,
    val tint: Color,
)
