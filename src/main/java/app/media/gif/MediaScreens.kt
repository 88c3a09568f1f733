/*
 * Builds the full-screen GIF and sticker search. GifStickerScreen sends the search term and page
 * to GifViewModel, asks for recent contacts once, and stacks a top bar, the results and a contact
 * share sheet. GifScreenContent unpacks MediaState for SearchResultsContent, which shows the paged
 * grid with loading and error overlays and moves keyboard focus when the state's counters change.
 * PageSwitchTabs toggles between the GIF and sticker pages.
 */
package app.media.gif

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.back.BackPressHolder
import attachment.Attachment
import app.media.gif2.ContactState
import app.media.gif2.ContactViewModel
import app.media.gif2.GifViewModel
import app.media.gif2.MediaPage
import app.media.gif2.MediaState
import app.media.gif2.SuggestionType
import app.media.sheet.ContactShareSheet
import app.media.sheet.TabRow
import app.navigation.GifEventForwarder
import app.ui.theme.TopBarColor
import gif.search.SearchAction
import gif.search.CategoryTag
import gif.search.ContactAction
import gif.search.GifResult

var mediaScreenFlag: Boolean = false

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GifStickerScreen(
    searchTerm: String,
    mode: MediaPage,
    gifViewModel: GifViewModel,
    navController: NavHostController,
    gifScreenState: MediaState,
    eventForwarder: GifEventForwarder,
    contactState: ContactState,
    contactViewModel: ContactViewModel,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current

    // Runs on first composition and again whenever searchTerm changes, so each new term reaches
    // the view model as a SearchGif event.
    LaunchedEffect(searchTerm) {
        gifViewModel.onEvent(SearchAction.SearchGif(searchTerm))
    }

    // Likewise sends SwitchPage each time the mode passed in changes.
    LaunchedEffect(mode) {
        gifViewModel.onEvent(SearchAction.SwitchPage(mode))
    }
    val navigateBack: () -> Unit = { navController.popBackStack() }
    val onShareComplete: () -> Unit = { navController.popBackStack() }
    // Reassigned on every recomposition, so the shared holder calls the latest navigateBack.
    // Unlike BackHandler below, it does not check the sheet.
    BackPressHolder.onBack = { navigateBack() }
    // While the share sheet is visible this handler skips navigateBack, so the press does not pop
    // the screen here.
    BackHandler {
        if (!sheetState.isVisible) {
            navigateBack()
        }
    }
    // remember keeps the flag across recompositions. The effect below reruns each time
    // contactState changes, but the request is sent only once: three contactState values give
    // three runs and one event.
    val contactsLoaded = remember { mutableStateOf(false) }
    LaunchedEffect(contactState) {
        if (!contactsLoaded.value) {
            contactsLoaded.value = true
            contactViewModel.onEvent(ContactAction.GetRecentContactsAndGroups)
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(text = "Search") },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = navigateBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = TopBarColor),
        )
        GifScreenContent(
            gifScreenState = gifScreenState,
            onEvent = eventForwarder,
            onAttach = GifSelectedHandler(eventForwarder, mode),
        )
        val contacts = contactState.contactPageItems.collectAsLazyPagingItems()
        // Tag given to the share sheet: GIFS gives gif_full_screen, and any other page, stickers
        // included, gives sticker_full_screen.
        val source = if (mode == MediaPage.GIFS) {
            "gif_full_screen"
        } else {
            "sticker_full_screen"
        }
        val recentContacts = contactState.recentContactsAndGroups.value
        // Positional arguments, in order: sheet state, send-sheet counter, selected attachment
        // URI, recent and paged contacts, contact search text, contactViewModel's event handler,
        // the pop-back callback and the source tag.
        ContactShareSheet(
            sheetState,
            gifScreenState.showSendMediaBottomSheetCounter,
            gifScreenState.selectedAttachmentUri,
            recentContacts,
            contacts,
            contactState.searchText,
            contactViewModel::onEvent,
            onShareComplete,
            source,
        )
    }
}


@Composable
fun SearchResultsContent(
    pagingItems: LazyPagingItems<GifResult>,
    searchText: MutableState<TextFieldValue>,
    trendingSearches: List<CategoryTag>,
    suggestionType: SuggestionType,
    searchSuggestions: List<String>,
    columnCount: Int,
    pageSize: Int,
    onItemClick: (SearchAction) -> Unit,
    onAttach: (Attachment) -> Unit,
    showDivider: Boolean,
    pageSwitch: MediaPage,
    hasHeader: Boolean,
) {
    // refresh covers the first or a reloaded page, and append covers pages added at the end. An
    // error in either phase sets hasError.
    val isRefreshing = pagingItems.loadState.refresh is LoadState.Loading
    val isAppending = pagingItems.loadState.append is LoadState.Loading
    val hasError = pagingItems.loadState.append is LoadState.Error || pagingItems.loadState.refresh is LoadState.Error
    val gridState = rememberLazyGridState()
    val focusManager = LocalFocusManager.current

    // The search field, which takes the keyboard when it is raised (whatever the input mode).
    val fieldFocus = remember { FocusRequester() }
    // columnCount is a trigger here, not a size. Each new value reruns the effect, and a positive
    // one focuses the search field, raising the keyboard; 0 leaves focus alone. For example, 1
    // then 2 requests focus twice.
    LaunchedEffect(columnCount) {
        if (columnCount > 0) {
            fieldFocus.requestFocus()
        }
    }
    // pageSize is likewise a trigger: each new positive value clears focus from the whole screen,
    // hiding the keyboard.
    LaunchedEffect(pageSize) {
        if (pageSize > 0) {
            focusManager.clearFocus()
        }
    }
    // Hide the keyboard while the results are being scrolled
    LaunchedEffect(gridState.isScrollInProgress) {
        if (gridState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }
    // The top bar holds the search header, which receives fieldFocus to attach to its field. The
    // Box padding keeps the grid below that bar.
    Scaffold(
        topBar = {
            GifScreenContent(searchText, onItemClick, pageSwitch, suggestionType, trendingSearches, searchSuggestions, fieldFocus)
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // The grid is always two columns. The paged items come first, followed by one spinner
            // cell while another page is loading.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                state = gridState,
                modifier = Modifier.fillMaxSize(),
            ) {
                items(count = pagingItems.itemCount) { index ->
                    this@LazyVerticalGrid.GifItemsContent(onAttach, onItemClick, pagingItems, pageSwitch, index)
                }
                if (isAppending) {
                    item { CircularProgressIndicator() }
                }
            }
            // The refresh spinner wins over the error text. With refresh NotLoading and append
            // Error, the loaded items stay visible under the centered error message.
            if (isRefreshing) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else if (hasError) {
                Text(text = "Couldn't load results", modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

@Composable
fun GifScreenContent(
    gifScreenState: MediaState,
    onEvent: (SearchAction) -> Unit,
    onAttach: (Attachment) -> Unit,
) {
    // keyboardOnCounter and keyboardOffCounter are passed in as the columnCount and pageSize
    // triggers, so bumping them raises or hides the keyboard.
    SearchResultsContent(
        pagingItems = gifScreenState.gifPageItems.collectAsLazyPagingItems(),
        searchText = gifScreenState.searchText,
        trendingSearches = gifScreenState.trendingSearches.value,
        suggestionType = gifScreenState.suggestionType.value,
        searchSuggestions = gifScreenState.suggestions.value,
        columnCount = gifScreenState.keyboardOnCounter.value,
        pageSize = gifScreenState.keyboardOffCounter.value,
        onItemClick = onEvent,
        onAttach = onAttach,
        showDivider = gifScreenState.isAttaching,
        pageSwitch = gifScreenState.pageSwitch,
        hasHeader = gifScreenState.showHelpTooltip,
    )
}



@Composable
fun PageSwitchTabs(
    pageSwitch: MediaPage,
    onPageSwitch: (SearchAction) -> Unit
) {
    // STICKERS maps to the second tab, index 1, and every other page selects the first.
    val selectedIndex = if (pageSwitch == MediaPage.STICKERS) 1 else 0
    val pageTabs = listOf("GIFs", "Stickers")
    // A click sends the page opposite the current one: with STICKERS shown (index 1) it sends
    // SwitchPage(GIFS), otherwise SwitchPage(STICKERS).
    TabRow(
        selectedIndex = selectedIndex,
        onTabClick = {
            val newSwitch = if (selectedIndex == 1) MediaPage.GIFS else MediaPage.STICKERS
            onPageSwitch(SearchAction.SwitchPage(newSwitch))
        },
        tabs = pageTabs
    )
}
