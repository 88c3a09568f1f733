/*
 * Provides fixed composable labels that a dialog's text buttons draw inside their row scope.
 */
package app.longpress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Text content of the dialog's confirm and cancel text buttons.
internal object DialogButtons {
    /**
     * Shows "Confirm" in the theme's primary color and labelLarge style.
     */
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Confirm",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /**
     * Uses the same styling as the confirm label, so both buttons match and only the text differs.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
