/*
 * Provides a "Search Tenor" placeholder and a clear icon, and sendContactSearch, which builds a
 * single-line GIF search field from them. The field shows query but does not write to it. Each
 * edit, clear or search-key press becomes a call to clickHandler, directly or through
 * GifSearchEffectHandler.
 */
package app.media.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil as FontScaleContextWrapper
import gif.search.SearchAction

internal object TenorSearchLambdas {
    /**
     * Uses the same typography.titleLarge size as the "Search Contact" placeholder.
     */
    val searchTenorLambda: @Composable () -> Unit = {
        val text = "Search Tenor"
        Text(text, fontSize = MaterialTheme.typography.titleLarge.fontSize)
    }

    /**
     * Uses the rounded Clear icon in dark grey, sized by the same font scale table as the other
     * clear icons and converted with LocalDensity.
     */
    val clearTenorLambda: @Composable () -> Unit = {
        val fontScaleCategory = FontScaleContextWrapper.getFontScaleCategory()
        Icon(
            Icons.Rounded.Clear, "Clear Icon",
            Modifier.size(
                with(LocalDensity.current) {
                    // Category 2 gives 26.sp, which toDp turns into dp with the current font scale
                    // applied. Categories -1 and 1, and any value not listed, fall back to 22.sp.
                    when (fontScaleCategory) {
                        -1 -> 22.sp
                        1 -> 22.sp
                        2 -> 26.sp
                        3 -> 28.sp
                        4 -> 30.sp
                        else -> 22.sp
                    }.toDp()
                }
            ),
            Color.DarkGray
        )
    }
}

/**
 * The GIF screen's search field: typing updates the text, the search key searches it, and the
 * clear button (shown while there is text) goes back to an empty search; [fieldFocus] raises its keyboard.
 */
@Composable
fun sendContactSearch(query: MutableState<TextFieldValue>, clickHandler: (SearchAction) -> Unit, fieldFocus: FocusRequester) {
    // The scope comes from rememberCoroutineScope, so any coroutine started in it is cancelled
    // when the field leaves composition.
    val scope = rememberCoroutineScope()
    // onValueChange sends only the new text, with false, to clickHandler, so typed characters
    // appear only after whoever handles UpdateSearchText updates query. A change of cursor or
    // selection alone still sends the unchanged text. The clear button exists only while query has
    // text, and it sends SearchGif with an empty string instead of editing query.
    TextField(
        value = query.value,
        onValueChange = { clickHandler(SearchAction.UpdateSearchText(it.text, false)) },
        modifier = Modifier.fillMaxWidth().focusRequester(fieldFocus),
        placeholder = TenorSearchLambdas.searchTenorLambda,
        trailingIcon = if (query.value.text.isEmpty()) null else {
            { IconButton({ clickHandler(SearchAction.SearchGif("")) }, content = TenorSearchLambdas.clearTenorLambda) }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = GifSearchEffectHandler(scope, clickHandler, query)),
        singleLine = true
    )
}
