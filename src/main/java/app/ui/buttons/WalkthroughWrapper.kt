package app.ui.buttons

import androidx.compose.runtime.Composable

@Composable
fun WalkthroughWrapper(
    modifier: p1.c,
    showDialog: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Passes all four arguments unchanged to Analytics.WalkthroughDialog.
    Analytics.WalkthroughDialog(modifier, showDialog, onConfirm, onDismiss)
}
