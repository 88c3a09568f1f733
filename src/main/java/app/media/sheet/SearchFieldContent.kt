/*
 * Builds the search TextField shown inside SearchBar's surface, wiring three shared inputs
 * together. queryState supplies the displayed value, read once per composition. focusState is
 * written by the focus listener and read by the leading search icon to pick its tint.
 * onQueryChange receives each edit, the Search key and the clear tap. Typing sends
 * UpdateSearchText through TextChangeListener. The clear button instead sends SearchContact with
 * an empty query through ClearQueryAction.
 */
package app.media.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import platform.builders.AppColors

class SearchFieldContent(
    val queryState: MutableState<TextFieldValue>,
    val focusState: MutableState<Boolean>,
    val onQueryChange: PromptDialogState,
    val changedFlags: Int,
    val scope: CoroutineScope
) : @Composable () -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
            val fontSize = MaterialTheme.typography.titleLarge.fontSize
            val textStyle = TextStyle(color = Color.DarkGray, fontSize = fontSize)
            val value = queryState.value
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
            val imeAction = ContactSearchBarLambda(scope, onQueryChange, queryState)
            val keyboardActions = KeyboardActions(onSearch = imeAction)
            val selectionColors = TextSelectionColors(AppColors.accent, Color.LightGray)
            val colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, cursorColor = Color.DarkGray,
                selectionColors = selectionColors, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
                focusedLeadingIconColor = Color.DarkGray, unfocusedLeadingIconColor = Color.LightGray,
                focusedTrailingIconColor = Color.DarkGray, unfocusedTrailingIconColor = Color.LightGray,
                focusedPlaceholderColor = Color.LightGray, unfocusedPlaceholderColor = Color.LightGray
            )
            val modifier = Modifier.fillMaxWidth(1.0f).height(54.dp)
            // Keyed on focusState, the listener survives recompositions and is rebuilt only for a
            // different state object. Mode 0 makes it store isFocused rather than draw.
            val focusListener = remember(focusState) { FocusStateListener(focusState as MutableState<Any?>, 0) }
            val fieldModifier = modifier.onFocusChanged(focusListener)
            val shape = RoundedCornerShape(12.dp)
            // Remembered per onQueryChange, so TextField keeps the same listener instance until
            // the callback itself changes.
            val textListener = remember(onQueryChange) { TextChangeListener(onQueryChange) }
            // Created on every composition. It reads focusState when it composes, so the icon
            // turns DarkGray while focused and LightGray otherwise.
            val leadingIcon = SearchIconContent(focusState)
            TextField(
                value,
                textListener,
                fieldModifier,
                textStyle = textStyle,
                placeholder = SearchBarLambdas.searchContactLambda,
                leadingIcon = { leadingIcon() },
                // The trailing slot shows the clear button only while there is text.
                trailingIcon = {
                    if (value.text.length > 0) {
                        // Remembered per onQueryChange inside the text check. When the query
                        // empties, this slot leaves the composition and the remembered action is
                        // dropped with it.
                        val clearAction = remember(onQueryChange) { ClearQueryAction(onQueryChange) }
                        IconButton(clearAction, content = SearchBarLambdas.searchClose)
                    }
                },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                maxLines = 1,
                shape = shape,
                colors = colors
            )
    }
}
