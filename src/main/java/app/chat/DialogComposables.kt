/*
 * Text slots for a delete-confirmation dialog: two button labels with a RowScope receiver, a bold
 * title and a warning body.
 */
package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.walkthrough.WalkthroughColors

@JvmField val deleteLabel: @Composable RowScope.() -> Unit = {
    Text("Delete", color = MaterialTheme.colorScheme.error)
}

@JvmField val cancelLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel", color = WalkthroughColors.accent)
}

@JvmField val deleteConfirmText: @Composable () -> Unit = {
    Text("Delete selected message?", fontWeight = FontWeight.Bold)
}

@JvmField val undoWarningText: @Composable () -> Unit = {
    Text("This step can't be undone and the selected message will be deleted")
}
