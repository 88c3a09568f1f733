/*
 * Holds the text, colors, spacing, default choice and preview values that a home screen picker
 * screen is built from.
 */
package dorrinex

import androidx.compose.ui.unit.Dp

data class HomeScreenPickerInfo(
    val title: String,
    val descriptionDetails: Any?,
    val confirmSelectionButtonText: String,
    val infoScreenDetails: Any?,
    val colors: Any?,
    val deviceSpacerWidth: Dp,
    val defaultSelection: HomeScreenSelection,
    val previewRecommendedScreen: Int,
    val previewCleanScreen: Int,
    val backgroundSurface: Any?,
)
