package app.browser

import ads.SwitchingAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LinearProgressIndicator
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
import androidx.navigation.NavHostController
import navigation.PreviousScreenNavigator
import theme.ProgressColor

// The three parts that BrowserScreen calls as composables. The first commit holds them only in
// compiled form (BrowserSearchBar.kt, BrowserProgressContent.kt, BrowserLayout.kt: classes driving
// an explicit Composer, left out of the build); these compose the same views with the same states.

/** The bar: a back arrow and the URL/search field in a row (BrowserSearchBar.kt). */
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
        // The arrow leaves as a back press, "back_button_from_browser_top_bar".
        val onBack = remember(callback) { SwitchingAction(callback, 3) }
        IconButton(onBack, Modifier.align(Alignment.CenterVertically), content = { BrowserComposables.BackArrowContent() })
        // While showQuery is true the field shows the typed text; otherwise the page address.
        val text = if (showQuery.value) queryHint.value else urlText.value
        TextField(
            value = text,
            // An edit is typed text, shown as such.
            onValueChange = { showQuery.value = true; queryHint.value = it },
            modifier = Modifier.weight(1f).padding(8.dp).fillMaxWidth().onFocusChanged {
                // Focus starts an empty query (the field shows "Search the web"); losing it shows the address.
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

/** The top bar: the bar while visibleState holds, and a progress line while loadingState holds (BrowserProgressContent.kt). */
@Composable
fun BrowserProgressContent(
    screenState: NavHostController,
    callback: PreviousScreenNavigator,
    viewModel: BrowserViewModel,
    visibleState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    progressValue: MutableState<Int>
) {
    Column(Modifier.statusBarsPadding()) {
        AnimatedVisibility(visibleState.value) {
            BrowserScreen.showBrowser(viewModel, screenState, callback)
        }
        if (loadingState.value) {
            // progressValue is a percentage from 0 to 100.
            LinearProgressIndicator(progressValue.value / 100.0f, Modifier.fillMaxWidth().height(2.dp), ProgressColor)
        }
    }
}

/** The page under the top bar, with the loading and scroll reports going to their states (BrowserLayout.kt). */
@Composable
fun BrowserLayout(
    it: PaddingValues,
    screenState: NavHostController,
    callback: PreviousScreenNavigator,
    viewModel: BrowserViewModel,
    visibleState: MutableState<Boolean>,
    progressState: MutableState<Int>,
    loadingState: MutableState<Boolean>
) {
    val stateUpdater = remember(visibleState, progressState) { BrowserStateUpdater(visibleState, progressState) }
    val thresholdUpdater = remember(loadingState) { ScrollThresholdUpdater(loadingState) }
    BrowserScreen.webContent(it, viewModel, screenState, callback, stateUpdater, thresholdUpdater)
}
