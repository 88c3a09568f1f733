package app.faq

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BugReportTitle : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // titleLarge with the onSurface color, the same pair as the other screen titles.
        val appTypography = MaterialTheme.typography.titleLarge

        Text(
            "Bug Report", color = MaterialTheme.colorScheme.onSurface, style = appTypography
        )
    }
}
