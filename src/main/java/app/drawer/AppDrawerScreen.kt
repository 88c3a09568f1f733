/*
 * Builds the app drawer page of the home pager: a search field with optional voice input, a
 * collapsible header, and either the installed-apps grid or a search result list, with a loading
 * overlay and an error dialog drawn on top. AppDrawerContent collects the view model's
 * suggestions, search results, query, refresh flag and header flags, and keeps local state for
 * whether search is open, speech input is running and the field has text. The refresh flag decides
 * which effects are composed: ObserveScrollChange while it is false, and ScrollPagerEffect plus
 * back handlers while it is true. Each effect compares the vertical pager's current page with
 * LocalHomePager's bottom page. Voice input goes through an activity-result launcher and ends
 * either in a query update or in the keyboard being shown again.
 */
@file:JvmName("AppDrawerScreen")

package app.drawer

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.currentStateAsState
import app.apps.InstalledApp
import app.dialog.ErrorDialog
import app.dialog.ScreenGestureHandler
import app.drag.DragSource
import app.faq.SearchEnginePreferences
import dialogs.ShowAddShortcutDialog
import app.header.DrawerHeader
import app.home.LocalDrawerConfig
import app.home.LocalHomePager
import app.home3.AppGridContent2
import app.icon.LocalIconSettings
import app.launcher.LocalLauncherState
import app.longpress.AppIcon
import app.longpress.AppLongPressViewModel
import app.prefs.LocalSettingsRepository
import app.screen.AppScreen
import app.search2.SearchComponents
import app.theme.LocalDrawerColors
import app.ui.badge.ShapeInfo
import app.ui.badge.ShapeName
import logging.Logger2
import kotlinx.coroutines.launch

/**
 * One shared speech intent, used both to look up handlers and to start recognition, so the
 * availability check matches what is later launched.
 */
val voiceSearchIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
    putExtra(
        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
    )
}

// ============= Installed Apps Content ====================
@Composable
fun AppDrawerContent(
    activity: ComponentActivity,
    verticalPagerState: PagerState,
    horizontalPagerState: PagerState,
    installedAppsViewModel: InstalledAppsViewModel = hiltViewModel(activity),
    appLongPressViewModel: AppLongPressViewModel = hiltViewModel(),
    onScrollChange: (Boolean) -> Unit
) {
    /* ====== CONTEXT HELPER ======= */
    val coroutineScope = rememberCoroutineScope()
    // Focus and keyboard handles used by setKeyboardVisible; the focus requester is also handed to
    // the search field, so requestFocus targets that field.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val drawerColors = LocalDrawerColors.current
    val focusManager = LocalFocusManager.current
    val view = LocalView.current

    /* ====== VIEW MODEL APPS FLAGS HELPER ======= */
    val apps by installedAppsViewModel.suggestions.collectAsStateWithLifecycle()
    // Results for the current query, rendered by the list branch only while search is open or
    // speech input is running.
    val searchResult by installedAppsViewModel.uiState.collectAsStateWithLifecycle()
    // One scroll state shared by the grid, the header visibility rule, the scroll callback, the
    // field padding and ScrollPagerEffect, which resets it to 0 when the drawer page is left.
    val scrollState = rememberScrollState()
    // Kept as a state object, not only a delegate, because AppDrawerListContent receives the
    // object itself and can open or close search through it.
    val searchOpenState = remember { mutableStateOf(false) }
    var isSearchOpen by searchOpenState
    val openSearch: () -> Unit = { isSearchOpen = true }
    val closeSearch: () -> Unit = { isSearchOpen = false }
    val launcherState = LocalLauncherState.current
    val settingsRepository = LocalSettingsRepository.current
    val pageConfig = LocalHomePager.current
    // True while the vertical pager sits on the page LocalHomePager marks as bottom;
    // derivedStateOf recomposes readers only when this Boolean flips, not on every page change.
    val isOnDrawerPage by remember {
        derivedStateOf { verticalPagerState.currentPage == pageConfig.bottomPage.value }
    }
    val context = LocalContext.current
    // The engine that the settings saved (SearchEnginePreferences) for the overlay's web search; Yahoo, the app's own, by default.
    // Read again each time home resumes (the settings are another activity), so an engine chosen meanwhile is used.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    // Keyed on the lifecycle state, so each state change builds a new holder with a fresh read of
    // the saved engine and drops any value set into the old one.
    val searchEngine = remember(lifecycleState) { mutableStateOf(SearchEnginePreferences().getSavedEngine(context)) }
    val webViewVisible = remember { mutableStateOf(false) }

    /* ====== PACKAGE MANAGER HELPER ======= */
    val resolvedPackages = remember {
        // Resolved once, when the drawer is first composed; an empty list makes the voice button
        // open the error dialog instead of launching speech input.
        mutableStateOf(context.packageManager.queryIntentActivities(voiceSearchIntent, 0).toList())
    }

    // Shows or hides the keyboard of the search field
    val setKeyboardVisible: (Boolean) -> Unit = { visible ->
        if (visible) {
            // Focus is requested before the keyboard is shown, so the keyboard opens for the
            // search field; hiding reverses the order and then drops focus.
            focusRequester.requestFocus()
            keyboardController?.show()
        } else {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }

    /* ========= HELPER ============= */
    val isSearchFocused = remember { mutableStateOf(false) }
    // Set true when speech input starts; it chooses the background color, the field and header
    // padding, and whether the result list replaces the grid.
    val isListening = remember { mutableStateOf(false) }
    val lastScrollPage = remember { mutableStateOf(0L) }
    // The view model's isRefreshing flow; while it is false the field is disabled and the loading
    // overlay is composed.
    val drawerOpen by installedAppsViewModel.isRefreshing.collectAsStateWithLifecycle()
    // Follows the view model's value, so later emissions of drawerOpen change which branch
    // below is used.
    val isDrawerOpen by rememberUpdatedState(drawerOpen)
    val searchQuery by installedAppsViewModel.searchQuery.collectAsStateWithLifecycle()

    /* ========= VOICE SEARCH HELPER ============= */
    val onSpeechResult: (String) -> Unit = { text ->
        installedAppsViewModel.onSearchQueryChanged(SUGGESTED_SEARCH_PLACEMENT, text)
        // A spoken query lists its results as a typed one does.
        isSearchFocused.value = text.isNotEmpty()
        setKeyboardVisible(false)
    }
    // Taken on a cancelled recognition or one that returns no text: listening ends and the
    // keyboard returns so the query can be typed instead.
    val onSpeechFailed: () -> Unit = {
        isListening.value = false
        setKeyboardVisible(true)
    }
    // Runs after the speech activity closes; EXTRA_RESULTS lists candidate transcripts and only
    // the first one is used.
    val speechLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val text = result.data
            ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            ?.firstOrNull()
        // Both conditions are needed: RESULT_OK with no results, or any other result code, goes to
        // onSpeechFailed.
        if (result.resultCode == Activity.RESULT_OK && text != null) {
            onSpeechResult(text)
        } else {
            onSpeechFailed()
        }
    }

    /* ========= ERROR DIALOG HELPER ============= */
    val showErrorDialog = remember { mutableStateOf(false) }
    // Title and message of the dialog shown when voice search has no handler; nothing in this
    // screen changes them.
    val errorTitle = remember { mutableStateOf("Encountered Error") }
    val errorMessage = remember { mutableStateOf("Something Went Wrong, Try Again.") }

    /* ========= HEADER HELPER ============= */
    val isHeaderPinned = installedAppsViewModel.isHeaderPinned.collectAsStateWithLifecycle()
    // Header flags from the view model; the header shows only when expanded and not pinned.
    val isHeaderExpanded = installedAppsViewModel.isHeaderExpanded.collectAsStateWithLifecycle()
    val showHeader by remember {
        derivedStateOf {
            // Example: expanded true, pinned false, refresh flag false: at scroll 0 the header
            // shows, and after scrolling to 120 it hides; while the refresh flag is true scrolling
            // no longer hides it.
            isHeaderExpanded.value && !isHeaderPinned.value && (isDrawerOpen || scrollState.value == 0)
        }
    }

    // Clear the search once the drawer page is left
    LaunchedEffect(isOnDrawerPage) {
        // Also runs on first composition, so opening the screen on another page starts with an
        // empty query.
        if (!isOnDrawerPage) installedAppsViewModel.clearSearch()
    }

    // Notify parent about scroll changes
    LaunchedEffect(Unit) {
        // Only scrollState.value is read inside snapshotFlow, so toggling isSearchOpen alone emits
        // nothing; the next effect covers that case.
        snapshotFlow { scrollState.value }.collect { onScrollChange(it > 0 && !isSearchOpen) }
    }

    LaunchedEffect(isSearchOpen) {
        // Runs on first composition with false and again on each toggle, so the parent hears true
        // for as long as search is open.
        onScrollChange(isSearchOpen)
    }

    // Switching branches removes the other branch's effects from composition and cancels their
    // coroutines, so at most one of the two page observers is active.
    if (!isDrawerOpen) {
        // Fires when the pager is off the drawer page: the parent is told scrolling stopped and
        // the query is cleared.
        ObserveScrollChange(verticalPagerState) {
            onScrollChange(false)
            installedAppsViewModel.clearSearch()
            lastScrollPage.value = System.currentTimeMillis()
        }
    } else {
        // ===== SCROLL EFFECT
        ScrollPagerEffect(
            verticalPagerState,
            scrollState,
            onFirstPageEnter = { closeSearch() },
            onFirstPageExit = {
                installedAppsViewModel.clearSearch()
                appLongPressViewModel.pendingAppState.value = Pair(false, null)
                onScrollChange(false)
                closeSearch()
            }
        )
        // While both back handlers are composed, the long-press one is registered later and
        // therefore receives back first, closing the menu before search is closed.
        if (isSearchOpen) {
            BackHandler {
                installedAppsViewModel.clearSearch()
                closeSearch()
                setKeyboardVisible(false)
            }
        }
        val isLongPressMenuOpen by remember {
            // First element of the pending app pair; Pair(false, null), set here and in
            // onFirstPageExit, closes the long-press menu.
            derivedStateOf { appLongPressViewModel.pendingAppState.value.first }
        }
        if (isLongPressMenuOpen) {
            BackHandler { appLongPressViewModel.pendingAppState.value = Pair(false, null) }
        }
    }

    val animateBackground by remember { derivedStateOf { true } }
    // Fades over 500 ms to activeBackground when speech input starts and back to background when
    // it ends.
    val animatedBackground by animateColorAsState(
        targetValue = if (isListening.value) drawerColors.activeBackground else drawerColors.background,
        animationSpec = tween(500)
    )

    /* ============== RENDER UI ================= */
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (animateBackground) {
                    Modifier.background(animatedBackground, RectangleShape)
                } else {
                    Modifier.background(
                        if (isSearchOpen) drawerColors.activeBackground else drawerColors.background,
                        RectangleShape
                    )
                }
            )
            .statusBarsPadding()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Typing updates the view model query under SUGGESTED_SEARCH_PLACEMENT, and focusing
            // opens search. The voice button needs the refresh flag and a showVoiceSearch
            // preference of true, so null preferences hide it. Padding is 22 only when not
            // listening, not scrolling and scrolled to 0 or less; for example, a list at scroll 40
            // gets 12.
            SearchComponents.SearchField(
                searchQuery,
                focusRequester,
                { query ->
                    installedAppsViewModel.onSearchQueryChanged(SUGGESTED_SEARCH_PLACEMENT, query)
                    // Mirrors whether the field holds text; the list content reads this flag.
                    isSearchFocused.value = query.isNotEmpty()
                },
                { focused -> if (focused && !isSearchOpen) openSearch() },
                enabled = isDrawerOpen,
                showVoiceSearch = isDrawerOpen && settingsRepository.preferences.value?.showVoiceSearch == true,
                horizontalPadding = if (!isListening.value && !scrollState.isScrollInProgress &&
                    (scrollState.value <= 0 || scrollState.isScrollInProgress)
                ) 22 else 12,
                onSearch = {
                    installedAppsViewModel.clearSearch()
                    setKeyboardVisible(false)
                    isSearchFocused.value = false
                },
                onVoiceSearch = {
                    // Voice search needs an activity that handles speech recognition
                    if (resolvedPackages.value.isEmpty()) {
                        // No activity answers the speech intent, so the error dialog is shown and
                        // search is not opened.
                        showErrorDialog.value = true
                    } else {
                        // isListening stays true until an app is opened from the results or
                        // speech input fails. It drives the background animation and the padding values.
                        isListening.value = true
                        // Search opens before launching, so the result list is already in place
                        // when the transcript arrives.
                        openSearch()
                        speechLauncher.launch(voiceSearchIntent)
                    }
                }
            )

            // Header padding follows the same 12 or 22 rule, reduced while listening; its action
            // asks the view model to reload the app list.
            DrawerHeader.Content(
                showHeader,
                drawerColors,
                if (isListening.value) 12 else 22,
                { installedAppsViewModel.refreshApps() }
            )
            // Given the configured default-launcher prompt and whether the drawer page is current.
            DefaultHomeNag(installedAppsViewModel, LocalDrawerConfig.current.defaultLauncherPrompt, isOnDrawerPage)

            // Example: search closed and not listening shows the grid; search closed but listening
            // while the launcher state is active shows the result list.
            if (!isSearchOpen && (!launcherState.isActive() || !isListening.value)) {
                // ===== MAIN CONTENT
                val onLoadMore: (() -> Unit)? = if (isDrawerOpen) {
                    // No load-more callback while the refresh flag is true; otherwise the callback
                    // tells the parent scrolling stopped and stores the time.
                    null
                } else {
                    {
                        if (!isDrawerOpen) onScrollChange(false)
                        lastScrollPage.value = System.currentTimeMillis()
                    }
                }
                // The grid shares scrollState with the header and scroll-callback logic above.
                AppsGrid(
                    apps,
                    activity,
                    verticalPagerState,
                    horizontalPagerState,
                    scrollState,
                    onLoadMore = onLoadMore
                )
            } else {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The list builder receives the open-search state, the search engine and web
                    // view holders and the focus flag, and reports picked queries back to the view
                    // model as recent searches.
                    LazyColumn(modifier = Modifier.fillMaxSize(), content = AppDrawerListContent(
                        searchResult,
                        searchQuery,
                        AppItemStyle(title = searchQuery, subtitle = "", label = SUGGESTED_SEARCH_PLACEMENT, enabled = true),
                        false,
                        searchOpenState,
                        activity,
                        verticalPagerState,
                        horizontalPagerState,
                        { installedAppsViewModel.addToRecentSearch(it) },
                        {
                            // Passed as the close action of the list: listening ends, which
                            // restores the plain background, and search closes.
                            isListening.value = false
                            closeSearch()
                        },
                        installedAppsViewModel,
                        focusManager,
                        context,
                        searchEngine,
                        webViewVisible,
                        isSearchFocused
                    ))
                }
            }
        }

        // The long-press card of a drawer icon (the home pages compose the HOME_SCREEN one).
        ShowAddShortcutDialog(appScreen = AppScreen.ALL_APP_SCREEN, activity = activity, onShortcutAdded = {})
        // The animations run one after the other in a single coroutine: the horizontal pager
        // starts moving only after the vertical pager has reached page 0.
        ScreenGestureHandler(AppScreen.ALL_APP_SCREEN, activity, null) {
            coroutineScope.launch {
                verticalPagerState.animateScrollToPage(0)
                horizontalPagerState.animateScrollToPage(0)
            }
        }

        if (!isDrawerOpen) {
            // Drawn last in the box, so the overlay covers the search field and grid while the
            // refresh flag is false.
            LoadingIndicator(Color.Transparent, verticalPagerState, drawerOpen)
        }

        // Shown until dismissed; only the voice button's missing-handler case sets it.
        if (showErrorDialog.value) {
            ErrorDialog(
                errorTitle.value,
                errorMessage.value,
                onDismiss = { showErrorDialog.value = false }
            )
        }
    }
}

/* ============= APP DRAWER ITEM FUNCTION ================ */
@Composable
fun AppDrawerHeader(
    app: InstalledApp,
    activity: ComponentActivity,
    pagerState: PagerState,
    horizontalPagerState: PagerState
) {
    // One drawer tile: a draggable icon above a name of at most two centered lines.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconSize = LocalIconSettings.current.size
        val iconStyle = ShapeInfo(shapeName = ShapeName.ROUNDED_CORNER, shapeSize = iconSize)
        // The icon is both the drag handle and the long-press target; selected follows the
        // long-press flag DragSource passes in.
        DragSource(
            activity,
            3,
            pagerState,
            horizontalPagerState,
            AppScreen.ALL_APP_SCREEN,
            Modifier.wrapContentSize(),
            app
        ) { _, _, isLongPress ->
            AppIcon(activity, app, shapeInfo = iconStyle, selected = isLongPress)
        }
        // Fixed 4 dp gap between icon and label.
        Spacer(modifier = Modifier.height(4.dp).fillMaxWidth())
        Text(
            text = app.appName,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/* =========== INSTALLED APPS GRID FUNCTION ================ */
@Composable
fun AppsGrid(
    apps: List<InstalledApp>,
    activity: ComponentActivity,
    verticalPagerState: PagerState,
    horizontalPagerState: PagerState,
    scrollState: ScrollState,
    onSaved: Pair<Int, Int> = Pair(16, 0),
    onLoadMore: (() -> Unit)?
) {
    // Logged on each recomposition of the grid.
    Logger2.log("[Recomposition] AppsGrid recomposed")
    // Layout is delegated to the shared section renderer under ALL_APP_SCREEN, with
    // AppDrawerHeader as the per-app tile.
    AppGridContent2.renderAppsSection(
        apps,
        scrollState,
        onSaved,
        onLoadMore,
        AppScreen.ALL_APP_SCREEN,
        { app -> AppDrawerHeader(app, activity, verticalPagerState, horizontalPagerState) }
    )
}

/* ========= LOADING INDICATOR ================ */
@Composable
@JvmName("LoadingIndicator")
fun LoadingIndicator(
    color: Color,
    pagerState: PagerState,
    isVisible: Boolean
) {
    // Computed from the given pager, so the overlay shows only while that pager is on the bottom
    // page.
    val pageConfig = LocalHomePager.current
    val isOnDrawerPage by remember {
        derivedStateOf { pagerState.currentPage == pageConfig.bottomPage.value }
    }
    val cardColor = Color.Black.copy(alpha = 0.7f)

    // ===== SHOW/HIDE OVERLAY
    if (isOnDrawerPage) {
        // Swallows back presses while the overlay is shown
        BackHandler {}
        // The empty tap detector consumes touches, so the grid and search field beneath receive
        // none while the overlay is up.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color, RectangleShape)
                .pointerInput(Unit) { detectTapGestures { } }
        ) {
            // Transparent placeholder above the card, so the field area stays empty but occupied.
            SearchComponents.PlaceholderText(Color.Transparent, Color.Transparent)
            // The empty click handler also consumes taps that reach the card.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 22.dp, vertical = 24.dp)
                    .background(cardColor, RoundedCornerShape(16))
                    .clickable { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Image drawn inside the translucent card, inset 80 dp and scaled to fit.
                Image(
                    painter = painterResource(2131231003),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(80.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/* ========= OBSERVE SCROLL CHANGED FUNCTION =========== */
@Composable
fun ObserveScrollChange(
    pagerState: PagerState,
    onScrollChanged: () -> Unit
) {
    // The derived state is remembered without keys, so it keeps the pager and page configuration
    // from the first composition.
    val pageConfig = LocalHomePager.current
    val isOnDrawerPage = remember {
        derivedStateOf { pagerState.currentPage == pageConfig.bottomPage.value }
    }
    // Keyed on the Boolean, so the callback fires once per move off the drawer page, and also at
    // first composition if the pager is already elsewhere.
    LaunchedEffect(isOnDrawerPage.value) {
        if (!isOnDrawerPage.value) onScrollChanged()
    }
}

/* ========= SCROLL PAGER EFFECT FUNCTION =========== */
@Composable
fun ScrollPagerEffect(
    pagerState: PagerState,
    scrollState: ScrollState,
    onFirstPageEnter: () -> Unit,
    onFirstPageExit: () -> Unit
) {
    // Scope for the scroll reset, which is a suspend call and cannot run inside collect without
    // blocking later page emissions.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val pageConfig = LocalHomePager.current

    // Restarts only when pagerState changes, so the callbacks stay those from the composition that
    // started it; they act through state objects and so see current values.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page at start, so one of the two callbacks runs as soon
        // as the effect begins.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page == pageConfig.bottomPage.value) {
                // Reaching the bottom page closes search, so the grid shows first.
                onFirstPageEnter()
            } else {
                // Leaving the drawer page hides the keyboard and drops focus before the caller
                // clears search and the long-press menu.
                keyboardController?.hide()
                focusManager.clearFocus()
                onFirstPageExit()
                // The drawer's scroll goes back to the top, so the next visit starts at the first
                // row with the header rule seeing scroll 0.
                coroutineScope.launch { scrollState.scrollTo(0) }
            }
        }
    }
}

/** The drawer's suggested-search placement: the empty ad unit (README), so suggestions are asked for and end in the stand-in's no fill. */
private const val SUGGESTED_SEARCH_PLACEMENT = ""
