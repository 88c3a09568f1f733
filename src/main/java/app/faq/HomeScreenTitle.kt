package app.faq

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object HomeScreenTitle : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val appTypography = MaterialTheme.typography.titleLarge
        // Literal text in the onSurface color, matching the other hard-coded titles.

        Text(
            "Home Screen Settings", color = MaterialTheme.colorScheme.onSurface, style = appTypography
        )
    }
}
