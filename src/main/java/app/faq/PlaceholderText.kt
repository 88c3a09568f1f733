/*
 * Shows the "Type here..." hint in bodyLarge type, drawing the given color at 70 percent alpha so
 * that it reads fainter than entered text.
 */
package app.faq

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class PlaceholderText(
    private val color: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val appTypography = MaterialTheme.typography.bodyLarge
        Text(
            "Type here...", color = color.copy(alpha = 0.70F), style = appTypography
        )
    }
}
