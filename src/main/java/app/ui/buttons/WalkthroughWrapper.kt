/*
 * Forwards its text, visibility flag and confirm and dismiss callbacks unchanged to
 * Analytics.WalkthroughDialog.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

@Composable
fun WalkthroughWrapper(
    modifier: AnnotatedString,
    showDialog: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    Analytics.WalkthroughDialog(modifier, showDialog, onConfirm, onDismiss)
}
