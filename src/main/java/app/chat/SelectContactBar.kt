/*
 * Builds the contact-picker header as a column: a titled top bar with back navigation, a search
 * field, and a clickable Recents row. content builds the search callbacks from the optional event
 * reference, the chat state and the navigation controller, then hands them to searchAppBar, which
 * only renders and forwards input. The field's text comes from state.recipientText, so typed
 * characters appear only after the state is updated through the change handler. Focus moves to the
 * search field once, when it first composes.
 */
package app.chat

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.conversation.action.ChatState
import theme.BarBackground
import theme.DividerColor
import theme.FieldTextColor
import theme.IconTint
import theme.SelectionColor
import conversation.nav.ViewModelEventRef

/**
 * Holds no fields. Every call composes from its arguments alone, so an instance carries nothing
 * between screens.
 */
class SelectContactBar {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun content(state: ChatState, actionHandler: ViewModelEventRef?, navHostController: NavHostController) {
        // Read during composition so TextChangeHandler can capture it, because CompositionLocals
        // can only be read inside composable code.
        val context: Context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth()) {
            // Back pops the navigation stack. If nothing is below this destination, popBackStack
            // returns false and the screen stays.
            TopAppBar(
                title = { Text(text = "Select contact") },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = BarBackground)
            )
            // The three callbacks are rebuilt on every recomposition, and actionHandler is passed
            // to them unchanged, including when it is null.
            searchAppBar(
                state.recipientText,
                TextChangeHandler(actionHandler, context),
                ClearTextAction(actionHandler, state),
                SubmitNumberAction(state, actionHandler, navHostController)
            )
            // Tapping anywhere in the row runs OpenRecentsAction, which gets the same possibly
            // null handler and the controller.
            Box(modifier = Modifier.clickable(onClick = OpenRecentsAction(actionHandler, navHostController))) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is loaded by resource id through vectorResource, which only accepts
                    // vector drawables.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = 2131231354),
                        contentDescription = "Recent contacts",
                        modifier = Modifier.size(28.dp),
                        tint = IconTint
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = "Recents",
                        color = Color.Black,
                        fontSize = MaterialTheme.typography.titleLarge.fontSize
                    )
                    // The weighted spacer takes all leftover width, which pushes the arrow to the
                    // row's right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        imageVector = Icons.Filled.ArrowForwardIos,
                        contentDescription = "Open recent contacts",
                        tint = IconTint
                    )
                }
            }
            // searchAppBar already ends with its own divider, so the Recents row has one line
            // above it and this one below.
            HorizontalDivider(thickness = 1.dp, color = DividerColor)
        }
    }

    /**
     * The remembered focus requester is its only state. Text and all reactions come from the
     * caller, which is why SearchBarWrapper can reuse it.
     */
    @Composable
    fun searchAppBar(searchText: String, onSearch: TextChangeHandler, onChange: ClearTextAction, onSubmit: SubmitNumberAction) {
        // remember keeps one requester across recompositions. A new one each time would leave the
        // modifier and the focus effect pointing at different instances.
        val focusRequester: FocusRequester = remember { FocusRequester() }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(BarBackground, RectangleShape)
                .border(1.dp, BarBackground, RectangleShape)
        ) {
            // This can be null when no keyboard controller is available, hence the safe call on
            // hide.
            val keyboardController = LocalSoftwareKeyboardController.current
            // Because value is searchText, each edit goes to onSearch and shows up only once the
            // caller supplies the new string. On Done, the number is submitted before the keyboard
            // hides. Transparent indicator colors remove the underline, so the field blends into
            // the bar.
            TextField(
                value = searchText,
                onValueChange = { onSearch(it) },
                modifier = Modifier
                    .background(BarBackground, RectangleShape)
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = TextStyle.Default.copy(fontSize = MaterialTheme.typography.titleMedium.fontSize),
                placeholder = { Text(text = "Search") },
                trailingIcon = {
                    if (searchText.isNotEmpty()) {
                        // The clear button appears only while there is text. It calls the clear
                        // action and does not edit the field directly.
                        IconButton(onClick = { onChange() }) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                        }
                    }
                },
                keyboardActions = KeyboardActions(onDone = {
                    onSubmit()
                    keyboardController?.hide()
                }),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    unfocusedTextColor = FieldTextColor,
                    focusedContainerColor = BarBackground,
                    unfocusedContainerColor = BarBackground,
                    cursorColor = FieldTextColor,
                    selectionColors = TextSelectionColors(handleColor = SelectionColor, backgroundColor = SelectionColor),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    focusedLabelColor = Color.Transparent
                )
            )
            // Focus the search field as soon as the bar is shown.
            LaunchedEffect(Unit) {
                // The Unit key means focus is requested once when the bar enters composition, not
                // on each keystroke. It runs again only if the bar leaves composition and comes
                // back.
                SearchFocusEffect(focusRequester)
            }
        }
        // This divider sits outside the Box, directly under the 64 dp bar.
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
    }
}
