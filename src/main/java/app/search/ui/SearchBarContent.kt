/*
 * Draws the single-line search TextField and connects its callbacks to the action classes of this
 * package. Typing goes through SearchBarTextChangeAction, which stores the new value in textState
 * and sends QuerySearch. The keyboard's search key goes through SearchBarLaunchAction, which
 * launches a coroutine on scope that records and submits the text, then sets expanded to true
 * after a delay. Gaining focus sets expanded back to false, and the trailing icon clears the text
 * and sets visibleState to false. The caller owns all this state.
 */
package app.search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.search.SearchAction
import app.ui.theme.AccentColor
import app.theme.SearchHintColor
import app.theme.SearchTextColor
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.MaterialTheme

/**
 * focusRequester is attached to the field's modifier, so the caller can move focus into the field
 * through the same instance.
 */
@Composable
fun SearchBarContent(
    focusRequester: FocusRequester,
    expanded: MutableState<Boolean>,
    textState: MutableState<TextFieldValue>,
    onAction: (SearchAction) -> Unit,
    scope: CoroutineScope,
    visibleState: MutableState<Boolean>,
) {
    // The font size comes from the current MaterialTheme's titleLarge style, so it follows the
    // theme; only the colour is fixed here.
    val textStyle = TextStyle(color = SearchTextColor, fontSize = MaterialTheme.typography.titleLarge.fontSize)
    val searchText = textState.value
    // Runs the search when the keyboard's search action is pressed
    val onSearch = SearchBarLaunchAction(scope, onAction, textState, expanded)
    // This is remembered on textState and onAction, so the same handler instance survives
    // recompositions until either of them changes.
    val onTextChange = remember(textState, onAction) {
        SearchBarTextChangeAction(onAction, textState)
    }
    // The container colour is the same focused and unfocused, and both indicator colours are
    // transparent, so focus shows only through icon and cursor colours; RoundedCornerShape(28)
    // takes a percentage of the size.
    TextField(
        value = searchText,
        onValueChange = onTextChange::invoke,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(start = 12.dp, end = 12.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState -> if (focusState.isFocused) expanded.value = false },
        textStyle = textStyle,
        placeholder = { Text(text = "Search") },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            SearchBarTrailingIcon(textState, visibleState)
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = onSearch::invoke),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(28),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color(0xFFF0EEFF),
            unfocusedContainerColor = Color(0xFFF0EEFF),
            cursorColor = SearchTextColor,
            selectionColors = TextSelectionColors(handleColor = AccentColor, backgroundColor = SearchHintColor),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLeadingIconColor = SearchTextColor,
            unfocusedLeadingIconColor = SearchHintColor,
            focusedTrailingIconColor = SearchTextColor,
            unfocusedTrailingIconColor = SearchHintColor,
            focusedPlaceholderColor = SearchHintColor,
            unfocusedPlaceholderColor = SearchHintColor,
        ),
    )
}
