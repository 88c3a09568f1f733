/*
 * Bundles the texts, state flags and colors of one app list item, with white text on a dark
 * background by default.
 */
package app.drawer

import androidx.compose.ui.graphics.Color

// Texts, flags and colors for an app list item
class AppItemStyle(
    val title: String,
    val subtitle: String,
    val label: String,
    val description: String = "",
    val selected: Boolean = false,
    val enabled: Boolean,
    val visible: Boolean = true,

    val backgroundColor: Color = defaultBackgroundColor,
    val textColor: Color = defaultTextColor,
    val icon: DefaultBannerNag? = null,

    ) {
    /**
     * Builds an empty, disabled style in which both the background and the text use
     * defaultTextColor.
     */
    constructor() : this(
        "", "", "", "",
        enabled = false,
        backgroundColor = defaultTextColor,
        textColor = defaultTextColor
    )

    companion object {
        val defaultBackgroundColor = Color(0xFF121212)
        val defaultTextColor = Color.White
    }
}
