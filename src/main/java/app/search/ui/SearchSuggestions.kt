/*
 * Draws a search bar with a text field and a close button, and below it two dropdowns: recent
 * history entries matching the typed text, and up to seven suggestions shown only while the field
 * is empty. SearchSuggestions keeps the field value, a focus flag and a panel flag in remembered
 * state. Effects keyed on those flags and on the list scroll state hide or show the keyboard and
 * pull the list back to the top. User actions go out through the optional SearchEventRef. A query
 * arriving through SearchQueryStore fills the field, drops focus and is forwarded. SuggestionItem
 * and SectionTitle draw the rows and headings, and suggestionsHeight turns the panel state into a
 * height.
 */
package app.search.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.common.Space
import app.dimens.scaledSp
import app.main.ActivationState
import tracking.EventSource
import app.main.SearchQueryStore
import app.search.Suggestion
import app.theme.SearchBarBackground
import app.theme.SuggestionRowBackground
import app.theme.SuggestionTextColor
import com.pelnevan.sms.R
import com.pelnevan.sms.ScreenSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the search bar and its dropdowns. Both dropdowns appear only while the field is focused
 * and the list sits at its very top. When searchEventRef is null, every search, click and
 * incoming-query callback is skipped.
 */
@Composable
fun SearchSuggestions(
    searchSuggestions: List<Suggestion>,
    searchEventRef: SearchEventRef?,
    source: EventSource,
    listState: LazyListState,
    screenState: ActivationState
) {
    
    // Holds the field's text and cursor position, starting empty with the cursor at 0; every
    // query, history and prefill path reads or writes this value.
    val animatedUnderlineWidth = remember { mutableStateOf(TextFieldValue("", TextRange(0))) }
    // True only when the field text is empty and there is at least one suggestion; this gates the
    // suggestion dropdown.
    val animationState = remember { mutableStateOf(false) }
    val history = RecentSearches.historyFlow.collectAsState()
    // Starts at 80, matching the collapsed value suggestionsHeight returns.
    val offsetY = remember { mutableStateOf(80.dp) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val isFocused = remember { mutableStateOf(false) }

    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Caps the suggestions at seven; for example, twelve incoming suggestions keep the first
    // seven, and three keep all three. The capped list also keys the first effect below, and since
    // list equality compares contents, an equal list does not restart it.
    val newSearchSuggestions: List<Suggestion> = searchSuggestions.take(7)

    // derivedStateOf makes readers react only when the boolean flips, not on every scrolled pixel.
    val isScrolling = remember { derivedStateOf { listState.isScrollInProgress } }
    val isAtTop = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    // True only when item 0 is first and its scroll offset is 0, meaning the list is fully at the
    // top.
    val showDropdown = remember {
        derivedStateOf { isAtTop.value && listState.firstVisibleItemScrollOffset == 0 }
    }

    // Reruns whenever the text or the capped list changes. For example, typing "a" makes the text
    // non-empty, the flag turns false, and the suggestion dropdown hides.
    LaunchedEffect(animatedUnderlineWidth.value, newSearchSuggestions) {
        animationState.value =
            animatedUnderlineWidth.value.text.isEmpty() && newSearchSuggestions.isNotEmpty()
        offsetY.value = suggestionsHeight(newSearchSuggestions, animationState).dp
    }
    // Also keyed on the flag alone, so a flip made in onFocusChanged still recomputes offsetY.
    LaunchedEffect(animationState.value) {
        offsetY.value = suggestionsHeight(newSearchSuggestions, animationState).dp
    }

    val context = LocalContext.current

    Column(
        modifier = Modifier
            .background(Color.White)
            .wrapContentHeight()
            .animateContentSize()
    ) {
        // The search bar keeps the same minimum height on every screen size
        ScreenSize.category()
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
                .fillMaxWidth()
                .heightIn(min = 80.dp)
                .clip(RoundedCornerShape(39.dp))
                .background(SearchBarBackground),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 12.dp)
            ) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(3f),
                    shape = RoundedCornerShape(39.dp),
                    color = Color.White
                ) {
                    BasicTextField(
                        value = animatedUnderlineWidth.value,
                        onValueChange = { animatedUnderlineWidth.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                // Gaining focus sets the panel state from the text and suggestions. Losing
                                // focus leaves animationState as it is, and the panels stay hidden
                                // through the isFocused checks instead.
                                isFocused.value = it.isFocused
                                if (it.isFocused) {
                                    animationState.value = animatedUnderlineWidth.value.text.isEmpty() &&
                                        newSearchSuggestions.isNotEmpty()
                                }
                            },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            coroutineScope.launch {
                                // Runs in the composition's scope, so a search still running is
                                // cancelled once this composable leaves the screen.
                                searchEventRef?.onSearch(coroutineScope, animatedUnderlineWidth.value.text)
                            }
                        })
                    )
                }
                // Closing is handed to the screen state together with the current context.
                IconButton(
                    onClick = { screenState.onClose(context) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 12.dp)
                        .height(56.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(28.dp))
                        .background(Color(0xFFF0EEFF))
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }

            val query = animatedUnderlineWidth.value.text
            // Rebuilt when the history or the query changes. The match ignores case, and an empty
            // query matches every entry, so focusing an empty field lists the whole history.
            val filteredHistory = remember(history.value, query) {
                derivedStateOf { history.value.filter { it.text.contains(query, ignoreCase = true) } }
            }

            // Does not depend on animationState, so with an empty field the history and suggestion
            // dropdowns can show together.
            if (filteredHistory.value.isNotEmpty() && showDropdown.value && isFocused.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
                        .background(Color.White)
                        .wrapContentHeight()
                        .animateContentSize()
                ) {
                    SectionTitle(title = "Search History")

                    // A history click puts the entry's text in the field with the cursor after its
                    // last character, then reports the entry.
                    filteredHistory.value.forEachIndexed { index, item ->
                        SuggestionItem(
                            icon = 2131231379,
                            suggestion = item.text,
                            clickable = {
                                animatedUnderlineWidth.value =
                                    TextFieldValue(item.text, TextRange(item.text.length))
                                searchEventRef?.onHistoryClick(item)
                            },
                            isLast = index == filteredHistory.value.lastIndex,
                            isFirst = index == 0
                        )
                    }
                }
            }

            // Requires the empty-text flag as well as focus and top position, so typing anything
            // hides this section while history may stay.
            if (animationState.value && showDropdown.value && isFocused.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
                        .background(Color.White)
                        .wrapContentHeight()
                        .animateContentSize()
                ) {
                    SectionTitle()

                    newSearchSuggestions.forEachIndexed { index, item ->
                        val suggestion = DummyTitle.format(item.text)
                        // isFocused is cleared first so both dropdowns hide on the next
                        // recomposition, whatever the callback does.
                        SuggestionItem(
                            suggestion = suggestion,

                            clickable = {
                                isFocused.value = false
                                searchEventRef?.onSuggestionClick(
                                    coroutineScope,
                                    item
                                )
                            },
                            isLast = index == newSearchSuggestions.lastIndex,
                            isFirst = index == 0
                        )
                    }
                }
            }
        }
    }

    // Starting any scroll hides the keyboard.
    LaunchedEffect(isScrolling.value) {
        if (isScrolling.value) keyboardController?.hide()
    }
    // Once the first item scrolls off, the keyboard stays hidden until the list returns to the
    // top.
    LaunchedEffect(isAtTop.value) {
        if (!isAtTop.value) keyboardController?.hide()
    }
    // When the list is at the top and the field is focused, it aligns the list to item 0 and
    // brings the keyboard back.
    LaunchedEffect(showDropdown.value, isFocused.value) {
        if (showDropdown.value && isFocused.value) {
            listState.animateScrollToItem(0)
            keyboardController?.show()
        }
    }

    // Hides the keyboard, drops focus, and resets the flag directly instead of waiting for
    // onFocusChanged.
    val clearFocus = {
        keyboardController?.hide()
        focusManager.clearFocus()
        isFocused.value = false
    }

    // Focus is requested on first composition and again each time the event source changes.
    LaunchedEffect(source) {
        focusRequester.requestFocus()
    }

    val pendingQuery = SearchQueryStore.query.collectAsState()
    // Keyed on the stored query. An empty value is ignored, and sending the same text twice in a
    // row does not run this again because the key is unchanged.
    LaunchedEffect(pendingQuery.value) {
        val received = pendingQuery.value
        if (received.isNotEmpty()) {
            animatedUnderlineWidth.value = TextFieldValue(received, TextRange(received.length))
            clearFocus()
            searchEventRef?.onQueryReceived(screenState, received)
        }
    }
}

/**
 * Draws one clickable row with an icon and single-line text. Its corners depend on where the row
 * sits in its group.
 */
@Composable
fun SuggestionItem(
    @DrawableRes icon: Int = R.drawable.left_arrow_small,
    suggestion: String,
    clickable: () -> Unit,
    isLast: Boolean,
    isFirst: Boolean
) {
    val interactionSource = remember { MutableInteractionSource() }
    // A lone row gets 26dp on every corner. In a group of three, the first row gets 26dp top and
    // 6dp bottom, the middle row 6dp all round, and the last row 6dp top and 26dp bottom.
    val shape =
        if (isLast && isFirst)
            RoundedCornerShape(26.dp, 26.dp, 26.dp, 26.dp)
        else if (isFirst)
            RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp, bottomEnd = 6.dp, bottomStart = 6.dp)
        else if (isLast)
            RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp, bottomEnd = 26.dp, bottomStart = 26.dp)
        else RoundedCornerShape(6.dp)

    // clip comes after padding and before clickable, so the ripple stays inside the rounded shape
    // and the 2dp gaps stay white.
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(46.dp)
            .padding(top = 2.dp, bottom = 2.dp)
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = clickable
            )
    ) {
        Row(
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth()
                .background(SuggestionRowBackground)
                .padding(horizontal = 13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon size follows the screen category: 2, 3 and 4 give 26, 28 and 30, and any other
            // category 22, passed through scaledSp and then spToDp. An Unspecified tint keeps the
            // drawable's own colours.
            Icon(
                painter = painterResource(icon),
                contentDescription = "Search Icon",
                modifier = Modifier.size(
                    spToDp(
                        when (ScreenSize.category()) {
                            2 -> scaledSp(26)
                            3 -> scaledSp(28)
                            4 -> scaledSp(30)
                            else -> scaledSp(22)
                        }
                    )
                ),
                tint = Color.Unspecified
            )
            // One line at most; longer text is clipped at the end padding.
            Text(
                text = suggestion,
                modifier = Modifier
                    .offset(x = 8.dp)
                    .padding(end = 12.dp),
                color = SuggestionTextColor,
                fontSize = MaterialTheme.typography.titleMedium.fontSize,
                maxLines = 1
            )
        }
    }

}


/**
 * Small heading above a dropdown section, followed by a 4dp gap; it defaults to the suggestions
 * title.
 */
@Composable
fun SectionTitle(title: String = "Suggested Searches") {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 0.dp)
    ) {
        Text(
            text = title,
            color = Color(0xFF5B5D72),
            fontSize = MaterialTheme.typography.labelSmall.fontSize
        )
        Space(Modifier.height(4.dp))
    }
}

/**
 * Returns a plain Float that callers wrap in dp. It depends only on the flag, the list size and
 * the screen category.
 */
fun suggestionsHeight(
    suggestions: List<Suggestion>,
    expanded: MutableState<Boolean>,
): Float {
    if (expanded.value) {
        // A base of 112 plus 35 per suggestion and one more slot. For example, seven suggestions
        // on category 3 give 112 + 8 × 35 = 392, plus 70 = 462.
        val itemsHeight = 112f + (suggestions.size + 1) * 35
        // Larger screen categories add more room; any category other than 2, 3 or 4 adds none.
        val extraHeight = when (ScreenSize.category()) {
            2 -> 40f
            3 -> 70f
            4 -> 100f
            else -> 0f
        }
        return itemsHeight + extraHeight
    }
    // The collapsed height is the same on every screen size
    ScreenSize.category()
    return 80f
}
