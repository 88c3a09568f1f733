package app.faq

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object FaqButtonText : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        val appTypography = MaterialTheme.typography.labelLarge
        // Same layout as the send buttons, but with onPrimaryContainer instead of onPrimary.
        Text(
            "Button Text", color = MaterialTheme.colorScheme.onPrimaryContainer, style = appTypography
        )
    }
}
