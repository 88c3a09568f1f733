/*
 * Draws the browser's top bar: a back button and a single-line text field. The field shows
 * queryHint while showQuery is true and urlText otherwise, so focusing or typing switches it from
 * the current address to the user's query. The keyboard's search key hands the query to
 * SearchSubmitHandler, which stores a URL or a search URL in the view model, then hides the
 * keyboard and clears focus. Losing focus sets showQuery false, so the field goes back to showing
 * the address.
 */
package app.browser

import ads.SwitchingAction
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import navigation.PreviousScreenNavigator

/**
 * Search bar component: a back button and the URL/search text field in a row
 */
@Composable
fun BrowserSearchBar(
    callback: PreviousScreenNavigator,
    urlText: State<String>,
    showQuery: MutableState<Boolean>,
    queryHint: MutableState<String>,
    viewModel: BrowserViewModel,
    keyboardController: SoftwareKeyboardController?,
    searchVisibility: FocusManager
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // Remembered on callback, so the same back action is kept across recompositions until a
        // different navigator is passed.
        val onBack = remember(callback) { SwitchingAction(callback, 3) }
        IconButton(onBack, Modifier.align(Alignment.CenterVertically), content = { BrowserComposables.BackArrowContent() })
        // After a submit, focus is cleared and showQuery turns false, so the text falls back to
        // urlText. BrowserWebViewClient updates that address when the new page starts loading.
        val text = if (showQuery.value) queryHint.value else urlText.value
        // SearchSubmitHandler holds the queryHint state object rather than its text, so a submit
        // reads whatever was typed last. ImeAction.Search puts a search key on the keyboard, and
        // that key is what triggers onSearch.
        TextField(
            value = text,
            // Same rule as the focus callback, for edits to the field text: an edit is typed text.
            onValueChange = { showQuery.value = true; queryHint.value = it },
            modifier = Modifier.weight(1f).padding(8.dp).fillMaxWidth().onFocusChanged {
                // The focus callback always writes to the current states: focus starts an empty
                // query (the field shows "Search the web"); losing it shows the address.
                if (it.isFocused && !showQuery.value) queryHint.value = ""
                showQuery.value = it.isFocused
            },
            textStyle = TextStyle(fontSize = 14.sp, fontFamily = FontFamily(Font(2131296261))),
            placeholder = { BrowserComposables.SearchWebContent() },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = SearchSubmitHandler(viewModel, keyboardController, searchVisibility, queryHint)),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White, unfocusedContainerColor = Color.White,
                focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}
