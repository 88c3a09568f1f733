/*
 * Shows a dialog containing WalkthroughScaffold while showDialog is true and composes nothing
 * otherwise. Dismissing the dialog and tapping it both call onClick, so the caller decides whether
 * it hides.
 */
package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionRow(
    message: AnnotatedString,
    showDialog: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {

    // Remembered so the same interaction source survives recomposition.
    val interaction =
        remember { MutableInteractionSource() }

    if (showDialog) {
        BasicAlertDialog(

            // Clicks on the dialog itself dismiss it as well, without a ripple
            modifier = Modifier
                .clickable(
                    interactionSource = interaction,
                    indication = null,
                    onClick = { onClick() }
                ),

            onDismissRequest = { onClick() }

        ) {

            // Both callbacks are passed straight through.
            WalkthroughScaffold(onClick, onLongClick)
        }
    }
}
