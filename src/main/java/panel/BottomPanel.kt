/*
 * Shows a fixed-height content area above a bottom bar while visible; while it is shown, the
 * system Back press goes to onDismiss.
 */
package panel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.PanelBackground

/** The panel under the composer while visible: its content above its bottom bar; Back dismisses it. */
@Composable
fun BottomPanel(isVisible: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit, bottomBar: @Composable (Modifier) -> Unit) {
    // Returning before BackHandler means a hidden panel registers no back callback, so Back
    // reaches whatever handles it further out.
    if (!isVisible) return
    BackHandler(onBack = onDismiss)
    Column(Modifier.fillMaxWidth().background(PanelBackground)) {
        // The content box stays 320 dp tall whatever size its content wants.
        Box(Modifier.fillMaxWidth().height(320.dp)) { content() }
        bottomBar(Modifier.fillMaxWidth())
    }
}
