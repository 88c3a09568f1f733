package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.walkthrough.WalkthroughColors

/**
 * The RowScope receiver lets this fill Row-based content slots; the text uses labelMedium in the
 * accent colour.
 */
val viewContactLabel: @Composable RowScope.() -> Unit = {
    Text("View contact", color = WalkthroughColors.accent, style = MaterialTheme.typography.labelMedium)
}
