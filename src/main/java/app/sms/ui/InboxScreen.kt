/*
 * Renders the inbox's top area and picks which bar to show from the state it is given. showScreen
 * is the entry point. It first checks the conversation held by EventBus, and if one is set it
 * hands control to ActionRunner instead of any bar. Otherwise it switches on the toolbar mode and
 * composes showMenu, showSearchBar or showSelectionBar, with callbacks that forward SmsInboxAction
 * values to onAction or call the navigation actions. A delete confirmation dialog and the rewarded
 * ad prompt sit outside that switch, so they are composed in every mode.
 */
package app.sms.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.inbox.screen.NavigateToContactsAction
import app.inbox.screen.NavigateWithBuilderAction
import app.main.EventBus
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.ToolBarState
import app.ui.SetStatusBarColor
import app.sms.inbox.SmsInboxState
import conversation.nav.EventHandlerRef
import kotlinx.coroutines.flow.MutableStateFlow
import tracking.UiBarLocation

/**
 * A singleton holder of composables. Its only state is the restore-button flow, which, as a member
 * of a Kotlin object, lives as long as the process rather than any one screen.
 */
object InboxScreen {

    // Whether the menu bar shows its restore button; nothing in the tree sets it.
    private val showRestoreButton = MutableStateFlow(false)

    /**
     * Takes the whole inbox state on each recomposition and derives the bar from it. The caller
     * owns that state, and user actions leave here through onAction, the two navigation actions,
     * or navController.
     */
    @Composable
    fun showScreen(
        state: SmsInboxState,
        onAction: EventHandlerRef,
        navController: NavController,
        onNavigateToInbox: NavigateToContactsAction,
        onNavigateToConversation: NavigateWithBuilderAction
    ) {

        // Lives at this level rather than inside showSelectionBar because the dialog is composed
        // outside the Column, and both the delete icon and the dialog must reach the same flag; it
        // is local UI state and is lost if this composable leaves the composition.
        var isDialogVisible by remember { mutableStateOf(false) }
        // Collected as Compose state, so each new value on the bus recomposes this screen; a
        // non-null value takes priority over the toolbar mode.
        val selectedConversationId by EventBus.selectedConversation.collectAsState()

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (selectedConversationId != null) {
                // Remembered with onNavigateToConversation as key, so the lambda keeps the same
                // identity across recompositions and is rebuilt only when a different action
                // object is passed in.
                val onPrimaryAction: () -> Unit =
                    remember(onNavigateToConversation) {
                        {
                            onNavigateToConversation.invoke()
                        }
                    }
                ActionRunner(
                    item = selectedConversationId,
                    onContinue = onPrimaryAction
                )
            } else {

                // Any toolbar value not matched below renders no bar at all, leaving only the
                // dialog and the ad prompt.
                when (state.toolBarState) {

                    ToolBarState.MENU -> {

                        // Built fresh on each recomposition from the current state, and this one
                        // instance is passed both as state and as onQuery, so the restore icon and
                        // the search icon in showMenu invoke the same action.
                        val menuState = OpenSearchAction(
                            onAction = onAction,
                            conversationState = state
                        )

                        // Both this and onMenuClick are remembered per action object, so showMenu
                        // receives stable lambdas for as long as the same actions are passed in.
                        val onNewMessage: () -> Unit =
                            remember(onNavigateToConversation) {
                                {
                                    onNavigateToConversation.invoke()
                                }
                            }

                        val onMenuClick: () -> Unit =
                            remember(onNavigateToInbox) {
                                {
                                    onNavigateToInbox.invoke()
                                }
                            }
                        showMenu(
                            state = menuState,
                            openComposer = onNewMessage,
                            menuFunction = onMenuClick,
                            onNavigateTo = NavigateToRouteAction(navController),
                            onQuery = menuState,
                            showActions = !state.searchResults.isNullOrEmpty()
                        )
                    }

                    ToolBarState.SEARCH -> {

                        // Each keystroke is forwarded as UpdateSearchText while the field displays
                        // state.searchText, so typed text appears on screen only after the handler
                        // has updated the state.
                        val onQueryChange: (String) -> Unit =
                            remember(onAction) {
                                {
                                    onAction.invoke(SmsInboxAction.UpdateSearchText(it))
                                }
                            }

                        // Built from the current state; the close icon in showSearchBar invokes it
                        // only when the search text is empty.
                        val actions = OpenMenuAction(
                            onNavigate = onAction,
                            initialState = state
                        )


                        showSearchBar(
                            searchText = state.searchText,
                            onTextChanged = onQueryChange,
                            actions = actions
                        )
                    }

                    ToolBarState.SELECTED -> {
                        // Counts the entries in selectedThreads; with three threads selected, the
                        // bar title reads 3.
                        val selectedCount: Int = state.selectedThreads.size
                        // Keyed on onAction like the other action callbacks, while onDelete below
                        // is not remembered because it only flips the local dialog flag.
                        val onPin: () -> Unit =
                            remember(onAction) {
                                {
                                    onAction.invoke(SmsInboxAction.PinThreads)
                                }
                            }

                        // Deleting asks for confirmation first
                        val onDelete: () -> Unit = { isDialogVisible = true }


                        // Passed to showSelectionBar as the back arrow's click handler, so it is
                        // invoked with no arguments.
                        val selectionHandler = MenuSheetContent(
                            onEvent = onAction,
                            baseOptions = state
                        )
                        val onMarkAsUnread: () -> Unit =
                            remember(onAction) {
                                {
                                    onAction.invoke(SmsInboxAction.MarkAsRead)
                                }
                            }


                        showSelectionBar(
                            selectedCount = selectedCount,
                            pinFunction = onPin,
                            deleteFunction = onDelete,
                            handler = selectionHandler,
                            markAsUnreadFunction = onMarkAsUnread
                        )
                    }

                    else -> Unit
                }
            }
        }

        if (isDialogVisible) {
            // Composed outside the Column, so it appears over whichever bar is active. Confirming
            // hides the dialog before dispatching DeleteThreads. Cancel, or a dismiss by tapping
            // outside or pressing back, only hides it.
            AlertDialog(
                onDismissRequest = { isDialogVisible = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            isDialogVisible = false
                            onAction.invoke(SmsInboxAction.DeleteThreads)
                        }
                    ) {
                        Text(text = "Delete")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { isDialogVisible = false }) {
                        Text(text = "Cancel")
                    }
                },
                title = { Text(text = "Delete conversations?") },
                text = { Text(text = "The selected conversations will be deleted.") }
            )
        }

        // Composed on every path, including while a conversation is selected, and tagged with the
        // top tool bar location.
        RewardedAdPrompt(state, onAction, UiBarLocation.TOP_TOOL_BAR)

    }

    /**
     * Draws the default inbox bar: the navigation icon calls menuFunction, and the action icons
     * call the OpenSearchAction that showScreen passes both as state and as onQuery.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showMenu(
        state: OpenSearchAction,
        openComposer: () -> Unit,
        menuFunction: () -> Unit,
        onNavigateTo: () -> Unit,
        onQuery: () -> Unit,
        showActions: Boolean
    ) {
        // Remembered per bar and handed, together with the coroutine scope, to the pointer
        // handler; this function never reads it itself.
        val isMenuExpanded = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Starts false, so the restore icon stays hidden until something emits true into the
        // shared flow.
        val showRestore by showRestoreButton.collectAsState()
        // Touch input on the whole bar goes to InboxTopBarPointerHandler. The Unit key means its
        // pointer block is started once when the bar enters the composition and is not restarted
        // on recomposition.
        val modifier = Modifier.pointerInput(Unit, InboxTopBarPointerHandler(scope, isMenuExpanded, onNavigateTo))


        // The container is transparent so whatever lies behind the bar shows through, and the
        // navigation icon and title are drawn black.
        TopAppBar(
            title = { Text(text = "Inbox") },
            modifier = modifier,
            navigationIcon = {
                IconButton(onClick = menuFunction) {
                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                }
            },
            actions = {
                if (showRestore) {
                    IconButton(onClick = state) {
                        Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                    }
                }
                IconButton(onClick = onQuery) {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                scrolledContainerColor = topBarScrolledColor,
                navigationIconContentColor = Color.Black,
                titleContentColor = Color.Black
            )
        )
    }

    /**
     * Shows a single-line field bound to searchText and focuses it when it appears. The close icon
     * works in two steps: with the text "abc", a tap clears it through onTextChanged(""), and a
     * second tap on the now empty field invokes actions.
     */
    @Composable
    fun showSearchBar(
        searchText: String,
        onTextChanged: (String) -> Unit,
        actions: OpenMenuAction
    ) {
        val focusRequester = remember { FocusRequester() }
        // The same background is set on the Box, on the field and in its container colors, so the
        // field and its 5dp vertical padding read as one 64dp strip.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(searchBarBackground)
        ) {
            // Indicator colors are transparent in the focused, unfocused, disabled and error
            // states, so the field never draws an underline.
            TextField(
                value = searchText,
                onValueChange = { onTextChanged(it) },
                modifier = Modifier
                    .background(searchBarBackground)
                    .fillMaxWidth()
                    .padding(vertical = 5.dp)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(fontSize = MaterialTheme.typography.titleMedium.fontSize),
                placeholder = { Text(text = "Search") },
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                },
                trailingIcon = {
                    IconButton(
                        onClick = {
                            if (searchText.isEmpty()) actions() else onTextChanged("")
                        }
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    unfocusedTextColor = searchBarContent,
                    focusedContainerColor = searchBarBackground,
                    unfocusedContainerColor = searchBarBackground,
                    cursorColor = searchBarContent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                )
            )
            // Open the keyboard as soon as the search bar is shown
            LaunchedEffect(Unit) {
                // Keyed on Unit, so focus is requested once each time the search bar enters the
                // composition rather than on every keystroke; leaving search mode and coming back
                // requests it again.
                focusRequester.requestFocus()
            }
        }
    }


    /**
     * Shown while threads are selected. It recolors the status bar to match, titles the bar with
     * the count, and wires the back, email, star and delete icons to the callbacks passed in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showSelectionBar(
        selectedCount: Int,
        pinFunction: () -> Unit,
        deleteFunction: () -> Unit,
        handler: MenuSheetContent,
        markAsUnreadFunction: () -> Unit
    ) {
        // Called on every composition of this bar, keeping the status bar the same
        // selectionBarColor that the bar uses as its container.
        SetStatusBarColor(selectionBarColor, true)

        TopAppBar(
            title = { Text(text = selectedCount.toString()) },
            navigationIcon = {
                IconButton(onClick = handler) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = markAsUnreadFunction) {
                    Icon(imageVector = Icons.Default.Email, contentDescription = null)
                }
                IconButton(onClick = pinFunction) {
                    Icon(imageVector = Icons.Default.Star, contentDescription = null)
                }
                IconButton(onClick = deleteFunction) {
                    // Runs deleteFunction, which in showScreen only opens the confirmation dialog;
                    // DeleteThreads is dispatched from that dialog, not from here.
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = selectionBarColor)
        )


    }
}
