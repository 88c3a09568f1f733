/*
 * Composable callable that draws the icon from the UI state at the configured icon height and full
 * width, using the state's label as content description.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.rememberIconPainter
import app.theme.SearchBarDimens

/**
 * Renders the search bar icon across the full width.
 */
class SearchBarContentLambda(
    private val uiState: SearchUiState,
    private val dimens: SearchBarDimens
) {

    @Composable
    operator fun invoke() {
        val painter = rememberIconPainter(uiState.icon)
        val modifier = Modifier.height(dimens.iconHeight).fillMaxWidth(1.0f)

        // Crop scaling fills the fixed-height, full-width box and trims whichever dimension
        // overflows instead of leaving empty bands.
        Image(
            painter,
            uiState.label,
            modifier,
            contentScale = ContentScale.Crop
        )
    }
}
