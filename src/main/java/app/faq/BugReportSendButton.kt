/*
 * Renders the bug report send button's label: the literal "Send" in labelLarge type and the
 * onPrimary color, as a RowScope content lambda wrapped by BugReportComposables.sendButtonContent.
 */
package app.faq

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BugReportSendButton : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Button content form: the RowScope is unused.
        val appTypography = MaterialTheme.typography.labelLarge

        Text(
            "Send", color = MaterialTheme.colorScheme.onPrimary, style = appTypography
        )
    }
}
