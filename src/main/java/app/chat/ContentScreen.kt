/*
 * Shows a confirmation dialog where confirm runs deleteIntent, and both the dismiss button and a
 * dismiss request such as a back press run reset.
 */
package app.chat

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.screens.ResetFormAction
import app.chat.screens.SubscriptionSelectAction

object ContentScreen {
    @Composable
    fun Content(
        deleteIntent: SubscriptionSelectAction,
        reset: ResetFormAction
    ) {
        // Keying remember on reset reuses one wrapper lambda across recompositions until a
        // different reset is passed.
        val onDismiss = remember(reset) { { reset() } }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = deleteIntent, content = deleteLabel) },
            dismissButton = { TextButton(onClick = reset, content = cancelLabel) },
            title = deleteConfirmText,
            text = undoWarningText,
        )
    }
}
