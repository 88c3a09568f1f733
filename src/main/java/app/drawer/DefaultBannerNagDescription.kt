/*
 * Holds the text and styles of the banner shown while the app is not the default home app.
 */
package app.drawer

import androidx.compose.ui.text.TextStyle

data class DefaultBannerNagDescription(
    val title: String = "Not Set as Default",
    val message: String = "Tap to set as default Home App.",
    val titleStyle: TextStyle = BannerTextStyles.titleStyle,
    val messageStyle: TextStyle = BannerTextStyles.subtitleStyle
)
