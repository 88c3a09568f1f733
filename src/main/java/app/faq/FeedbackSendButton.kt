/*
 * Renders the user feedback send button label, "Send" in labelLarge and onPrimary. It takes a
 * RowScope it never uses so that it fits a button's content slot.
 */
package app.faq

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object FeedbackSendButton : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        val appTypography = MaterialTheme.typography.labelLarge

        Text(
            "Send", color = MaterialTheme.colorScheme.onPrimary, style = appTypography
        )
    }
}
