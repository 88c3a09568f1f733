/*
 * Shows a suggestion chip's label in the accent colour, at the titleMedium font size of the
 * current MaterialTheme typography.
 */
package app.media.sheet

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import platform.builders.AppColors

class SuggestionLabel(val text: String?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // Null text composes nothing.
            text?.let {
                val fontSize = MaterialTheme.typography.titleMedium.fontSize
                Text(it, color = AppColors.accent, fontSize = fontSize)
            }
    }
}
