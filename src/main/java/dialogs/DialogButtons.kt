/*
 * Holds two reusable button labels, Yes and No, each drawn as text in the theme's primary colour
 * and labelLarge style inside a row scope.
 */
package dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object DialogButtons {
    val yesButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Yes",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge
        )
    }

    /**
     * Same styling as yesButton; only the text differs.
     */
    val noButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "No",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
