/*
 * Provides one reusable RowScope composable that shows an "Add More Items" label, sized from the
 * theme's titleMedium font size.
 */
package app.sms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AddMoreItemsComposable {
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Add More Items",
            fontSize = MaterialTheme.typography.titleMedium.fontSize,
            )
    }
}
