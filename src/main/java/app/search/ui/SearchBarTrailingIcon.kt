/*
 * Shows a close button only while the field has text. Clicking it clears the text, puts the caret
 * at 0 and sets expandedState to false; the empty text then removes the button on the next
 * recomposition.
 */
package app.search.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun SearchBarTrailingIcon(
    textState: MutableState<TextFieldValue>,
    expandedState: MutableState<Boolean>,
) {
    if (textState.value.text.isNotEmpty()) {
        val clearText = remember(textState, expandedState) {
            SearchBarClearAction(0, textState, expandedState)
        }
        IconButton(onClick = clearText::invoke) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
