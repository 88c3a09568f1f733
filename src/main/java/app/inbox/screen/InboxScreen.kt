/*
 * Composes the inbox UI from nested scaffolds: InboxHost owns the bottom bar, the rating dialog
 * and an inner NavHost, whose Inbox destination is InboxRoot, a top bar over category tabs and a
 * paged thread list. Every screen reads the same SmsInboxState and reports user intents as
 * SmsInboxAction values through onAction. Two NavControllers are in play: the inner one switches
 * bottom-bar destinations, while navHostController is handed down to the rows that open threads.
 * StatusBarScaffold is a separate wrapper that paints a status-bar strip and sets system-bar icon
 * contrast from EventBus activation events.
 */
package app.inbox.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.paging.compose.LazyPagingItems
import app.sms.inbox.AdPlaceholder
import app.sms.ui.InboxTabs
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.main.ActivationState
import app.main.EventBus
import app.inbox.screen.NavItem
import app.feedback.FeedbackDialog
import app.messages.model.ThreadWithContacts
import app.messages.model.ThreadWithUnreadCount
import androidx.paging.compose.collectAsLazyPagingItems
import app.sms.inbox.SmsInboxAction
import app.ui.theme.AppColors
import app.ui.theme.AppBackgroundColor
import app.sms.inbox.SmsInboxState
import app.sms.inbox.ToolBarState
import conversation.nav.EventHandlerRef
import ads.AppLovinNativeManager

/**
 * Collecting uiShowRatingButton makes a visibility change recompose this list; the same paging
 * items are then handed to InboxScaffoldContent on the app background colour.
 */
@Composable
fun InboxList(
    messages: LazyPagingItems<AdPlaceholder>,
    navController: NavHostController,
    inboxState: SmsInboxState,
    onAction: EventHandlerRef,
) {
    val showRatingButton by EventBus.uiShowRatingButton.collectAsState()
    // The list is re-remembered when the messages or the rating button visibility change.
    val shownMessages = remember(showRatingButton, messages) { messages }

    Surface(color = AppColors.AppBackgroundColor) {
        InboxScaffoldContent(
            navController = navController,
            filteredSms = shownMessages,
            onAction = onAction,
            state = inboxState
        )
    }
}

/**
 * Inbox destination: InboxNavEntryHolder fills the top bar, and the scaffold's inner padding is
 * passed on as navContentPad so the tabs and list start below it.
 */
@Composable
fun InboxRoot(
    state: SmsInboxState,
    onAction: EventHandlerRef,
    navHostController: NavHostController,
    appLovinNativeManager: AppLovinNativeManager
) {
    Scaffold(
        topBar         = { InboxNavEntryHolder(state, onAction, navHostController) },
        content        = { innerPadding ->
            InboxScreenContent(state, navContentPad = innerPadding, onAction, navHostController, appLovinNativeManager)
        }
    )
}

/**
 * Outer inbox screen holding the bottom bar, the inner NavHost and the rating dialog.
 */
@Composable
fun InboxHost(
    state: SmsInboxState,
    onAction: EventHandlerRef,
    navHostController: NavHostController,
    appLovinNativeManager: AppLovinNativeManager
) {
    // Local copy of the rating flag, so a dismiss hides the dialog at once, before
    // MarkRatingsPromptAsSeen is reflected in a new state.
    val showDialog = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner) {
        onDispose {}
    }

    // Keyed on Unit, so it runs once when InboxHost enters composition and again only after it
    // leaves and re-enters; the content provider sync is sent before the ad refresh.
    LaunchedEffect(Unit) {
        onAction(SmsInboxAction.SyncContentProvider)
        onAction(SmsInboxAction.RefreshAds("lifecycle"))   // the inbox's native ads load as it opens
    }

    // Re-copies the flag whenever showRatingDialog or the smsInboxItems value changes; for
    // example, after a dismiss, if showRatingDialog is still true and a new smsInboxItems arrives,
    // the dialog shows again.
    LaunchedEffect(state.showRatingDialog, state.smsInboxItems) {
        showDialog.value = state.showRatingDialog
    }

    if (showDialog.value) {
        FeedbackDialog().showContent(dismiss = {
            showDialog.value = false
            onAction(SmsInboxAction.MarkRatingsPromptAsSeen)
        })
    }

    // This controller drives only NavHostContainer and the bottom bar; navHostController is passed
    // through for the screens inside.
    val navController = rememberNavController()
    val navHostContent: @Composable () -> Unit = {
        NavHostContainer(
            navController = navController,
            state = state,
            onAction = onAction,
            navHostController = navHostController,
            appLovinNativeManager = appLovinNativeManager
        )
    }

    // Both routes registered by inboxNavGraph; the bottom bar receives this list.
    val navItems = listOf<NavItem>(NavItem.Inbox, NavItem.Compose)

    // A transparent container paints no scaffold background, and padding the Box by innerPadding
    // keeps the nav host clear of the bottom bar.
    Scaffold(
        bottomBar      = { InboxBottomBar(navItems = navItems, navController = navController, state = state, onAction = onAction) },
        containerColor = Color.Transparent,
        content        = { innerPadding ->
            Box(Modifier.padding(innerPadding)) {
                navHostContent()
            }
        }
    )

}

/**
 * Must be composed where LocalContext is an Activity, or the cast throws ClassCastException. A
 * status-bar-high strip of color is drawn at the top, and the content is inset by that same height
 * so it starts just below the strip.
 */
@Composable
fun StatusBarScaffold(color: Color, topPadding: Float = 0f, content: @Composable () -> Unit) {
    val view = LocalView.current
    val activity = LocalContext.current as Activity
    val window = activity.window
    val windowInsetsController = WindowInsetsControllerCompat(window, view)

    // Starts as INACTIVE until the flow emits, so the system bars begin with light icons.
    val activationState by EventBus.inboxScreenStateEventsFlow.collectAsState(ActivationState.INACTIVE)

    // Dark system bar icons only while activation is active.
    if (activationState == ActivationState.ACTIVE) {
        // These flags are set directly on each recomposition, not inside an effect, so they follow
        // every change of activationState.
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
    } else {
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    Box(
        Modifier
            .fillMaxSize()
            .padding(bottom = topPadding.dp)
    ) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .background(color)
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .align(Alignment.TopCenter)
        )
        Box(
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
        ) {
            content()
        }
    }
}

/**
 * Full-width wrapper that forwards the paging items to InboxMessageList.
 */
@Composable
private fun InboxScaffoldContent(
    navController: NavHostController,
    filteredSms: LazyPagingItems<AdPlaceholder>,
    onAction: EventHandlerRef,
    state: SmsInboxState
) {
    Box(Modifier.fillMaxWidth()) {
        InboxMessageList(
            messages = filteredSms,
            navController = navController,
            state = state,
            onAction = onAction
        )
    }
}

/**
 * Applies the padding from InboxRoot's scaffold, then stacks InboxTabs above InboxList in a
 * Column, both sharing state and onAction.
 */
@Composable
private fun InboxScreenContent(
    state: SmsInboxState,
    navContentPad: PaddingValues,
    onAction: EventHandlerRef,
    navHostController: NavHostController,
    appLovinNativeManager: AppLovinNativeManager
) {
    Box(
        Modifier
            .fillMaxSize()
            .padding(navContentPad)
    ) {

        // The paged inbox under its category tabs; the rows read their items, so later pages load.
        // Ad slots take no row while no ad fills them.
        val items = state.smsInboxItems.collectAsLazyPagingItems()
        Column {
            InboxTabs(state, onAction)
            InboxList(items, navHostController, state, onAction)
        }
    }

}

/** The inbox's bottom navigation bar, one item per NavItem. */
@Composable
fun InboxBottomBar(navItems: List<NavItem>, navController: NavController, state: SmsInboxState, onAction: EventHandlerRef) {
    NavigationBar { NavigationBarContent(navController, navItems, onAction, state) }
}

/**
 * The inbox's thread rows: a tap opens the thread (in selection mode it toggles the selection), a
 * long press selects it. Ad slots show nothing (AdItemsList and NativeAdComposables are not built).
 */
@Composable
fun InboxMessageList(messages: LazyPagingItems<AdPlaceholder>, navController: NavHostController, state: SmsInboxState, onAction: EventHandlerRef) {
    LazyColumn {
        // One index per paged slot, whether it holds a thread, an ad slot or nothing yet.
        items(messages.itemCount) { index ->
            val slot = messages[index]
            // A null slot, such as one whose page has not loaded yet, and any slot that is not a
            // ThreadWithContacts return early and emit nothing for that index.
            val item = (slot as? ThreadWithContacts)?.thread ?: return@items
            // Selection is matched by this thread's threadId against selectedThreads.
            val thread = item.messengerThread
            // A row shows as selected only in SELECTED mode with a threadId match, so a thread
            // still in selectedThreads while the toolbar is in another mode shows unselected.
            // Opening uses navHostController, not the inner bottom-bar controller. A long press
            // outside selection mode sends ToggleSelectModeState and then SelectThread; inside
            // selection mode it sends only SelectThread, the same action a tap sends.
            InboxRow(
                item = item,
                selected = state.toolBarState == ToolBarState.SELECTED && state.selectedThreads.any { it.threadId == thread.threadId },
                onClick = {
                    if (state.toolBarState == ToolBarState.SELECTED) onAction(SmsInboxAction.SelectThread(thread))
                    else onAction(SmsInboxAction.OpenThread(thread, navController, null))
                },
                onLongClick = {   // enters selection mode with this thread selected
                    if (state.toolBarState != ToolBarState.SELECTED) onAction(SmsInboxAction.ToggleSelectModeState)
                    onAction(SmsInboxAction.SelectThread(thread))
                }
            )
        }
    }
}
