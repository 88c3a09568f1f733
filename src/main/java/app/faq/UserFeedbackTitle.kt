package app.faq

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object UserFeedbackTitle : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val appTypography = MaterialTheme.typography.titleLarge
        // Same titleLarge style and onSurface color as BugReportTitle; only the literal differs.

        Text(
            "User Feedback", color = MaterialTheme.colorScheme.onSurface, style = appTypography
        )
    }
}
