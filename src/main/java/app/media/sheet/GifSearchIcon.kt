/*
 * Draws the given vector as a 24 dp icon tinted with AppColors.IconTint and labelled "Gif Search".
 * SuggestionsList composes it as each suggestion chip's icon.
 */
package app.media.sheet

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

class GifSearchIcon(val painter: ImageVector, val flags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val modifier = Modifier.size(24.dp)
            Icon(
                painter,
                "Gif Search",
                modifier,
                AppColors.IconTint
            )
    }
}
