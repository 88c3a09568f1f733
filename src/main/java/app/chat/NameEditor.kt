/*
 * Shows a name as a one-line heading with an edit button, and switches in place to a text field
 * for editing. Two remembered states drive it: the draft text and an editing flag. Typing changes
 * only the draft. The trailing check icon runs ClearNameAction, which reports a non-empty draft
 * through updateName and returns to display mode.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.walkthrough.WalkthroughColors

@Composable
fun NameEditor(name: String, updateName: (String) -> Unit) {
    // Keyed on name, so a new name from the caller resets the draft, while an unchanged name keeps
    // the edits across recompositions.
    val nameState = remember(name) { mutableStateOf(name) }

    // Not keyed, so edit mode survives changes to name. It starts false, which shows the read-only
    // heading.
    val isEditing = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .height(60.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Display mode shows the draft rather than the name parameter, so after a commit the
        // heading already shows the typed text before the caller passes a new name.
        if (isEditing.value) {
            // Each keystroke updates only the local draft. updateName is not called until the
            // check icon is clicked.
            TextField(
                value = nameState.value,
                onValueChange = { newText -> nameState.value = newText },
                placeholder = enterNameFieldLambda,
                trailingIcon = {
                    IconButton(
                        onClick = ClearNameAction(nameState, updateName, isEditing),
                        content = checkMarkIconLambda
                    )
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = WalkthroughColors.accent,
                    selectionColors = TextSelectionColors(WalkthroughColors.accent, WalkthroughColors.accent),
                    focusedIndicatorColor = WalkthroughColors.accent,
                    unfocusedIndicatorColor = WalkthroughColors.muted
                )
            )
        } else {
            // Capped at 300dp with one line and an ellipsis, so long names are truncated instead
            // of wrapping.
            Text(
                text = nameState.value,
                modifier = Modifier.widthIn(max = 300.dp),
                fontSize = MaterialTheme.typography.headlineMedium.fontSize,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Entering edit mode keeps the current draft as the field's starting text.
            IconButton(
                onClick = { isEditing.value = true },
                content = editGroupNameLabelLambda
            )
        }
    }
}
