package app.faq

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SearchEngineTitle : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val appTypography = MaterialTheme.typography.titleLarge
        // Same titleLarge style and onSurface color as the other literal titles.

        Text(
            "Search Engine Preferences", color = MaterialTheme.colorScheme.onSurface, style = appTypography
        )
    }
}
