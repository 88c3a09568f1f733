/*
 * Composes the main screen: it collects EventBus flows as state and, once activity.coordinator is
 * non-null, assembles the home screen's pieces and hands them to app.home.HomeScreen. Tile
 * visibility starts unknown and is filled in by WalkthroughStateLoader from a LaunchedEffect. That
 * value chooses between a placeholder, no tiles, or WalkthroughHost. Outside the coordinator block
 * it refreshes the device profile, binds a WindowInsetsControllerCompat to the activity window,
 * and registers ResumeInactiveObserver with that controller and the inbox state.
 */
package com.pelnevan.sms

import androidx.compose.ui.graphics.Color
import app.ads.AdSessionHelper
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import bannernag.BannerIconSize
import bannernag.BannerNagIcon
import app.drawer.DefaultBannerNag
import app.defaultprompt.ExtraDefaultScreen
import app.util.hideKeyboard
import app.main.ActivationState
import app.main.EventBus
import app.main.ResumeInactiveObserver
import mainscreen.WindowInsetsController
import app.main.observeLifecycleEvent
import app.home2.HomeRightSwipeInfo
import app.home2.HomeSlideDownPanelInfo
import app.ui.panel.PanelContents
import reader.ReaderSettings
import resources.ResourceLoader
import screen.applyDialogState
import app.longpress.StatusBarProtection
import support.SupportContact
import app.ui.buttons.WalkthroughHost
import app.ui.buttons.WalkthroughStateLoader
import app.widgets.AppkitWidgetHandler

internal class MainActivityContent(private val activity: MainActivity) {

    @Composable
    fun Content() {
        // The state starts as INACTIVE until the flow emits, so the keyboard is hidden on the
        // first composition and on every recomposition while the inbox is not ACTIVE.
        val inboxScreenState = EventBus.inboxScreenStateEventsFlow.collectAsState(ActivationState.INACTIVE)
        if (inboxScreenState.value != ActivationState.ACTIVE) {
            activity.hideKeyboard()
        }

        EventBus.backgroundColor.collectAsState()
        val deleteDialogOpen by EventBus.deleteDialogVisible.collectAsState()

        activity.coordinator?.let { coordinator ->
            val slideDownPanelInfo = HomeSlideDownPanelInfo(content = PanelContents.mainScreenContent)
            // Null means the loader has not answered yet; this three-way value alone decides
            // tilesLambda below.
            val tilesHidden = remember { mutableStateOf<Boolean?>(null) }
            // Keyed on Unit, so the loader starts once when this enters composition, not on each
            // recomposition.
            LaunchedEffect(Unit) { WalkthroughStateLoader(coordinator, tilesHidden) }

            // Still loading: placeholder; hidden: no tiles; otherwise: the tiles content.
            val tilesLambda: (@Composable () -> Unit)? = if (tilesHidden.value == null) {
                { TilesPlaceholder() }
            } else if (tilesHidden.value == true) {
                null
            } else {
                { WalkthroughHost(activity, coordinator) }
            }

            // insertHotseat(coordinator) is handed over inside a lambda rather than called at this
            // point.
            val rightSwipeInfo = HomeRightSwipeInfo { insertHotseat(coordinator) }

            val defaultBannerNag = DefaultBannerNag(
                "10687",
                "10710",
                "10705",
                null,
                true,
                0L,
                0L,
                BannerNagIcon(BannerIconSize(14), Icons.Rounded.Home, Color.White),
            )

            val adBrandSupportEmail = "support@" + ResourceLoader.getString(R.string.config_adBrandsDomain)
            val supportContact = SupportContact(adBrandSupportEmail)
            val readerSettings = ReaderSettings(
                isOutsideClickShowIconsEnabled = false,
            )
            val adSessionHelper = AdSessionHelper()
            // Comparing with true means a null or false value leaves the dialog state alone, while
            // applyDialogState runs again on each recomposition that sees true.
            if (deleteDialogOpen == true) {
                applyDialogState(activity, true)
            }
            app.home.HomeScreen(
                tilesLambda,
                slideDownPanelInfo,
                rightSwipeInfo,
                null,
                defaultBannerNag,
                adSessionHelper,
                null,
                readerSettings,
                supportContact,
                null,
            )

            StatusBarProtection(Color.Transparent).applyStatusBarStyle()

            with(ExtraDefaultScreen) { activity.showDefaultPrompt(activity.dataStore) }
        }

        activity.updateDeviceProfile()
        val view = LocalView.current
        // The cast requires the view's context to be the MainActivity itself; a wrapped context
        // would throw ClassCastException here.
        val window = (view.context as MainActivity).window
        val insetsController = WindowInsetsControllerCompat(window, view)
        val isSearchBarEnabled = AppkitWidgetHandler.initializedFlow.collectAsState()
        // The remembered WindowInsetsController is the effect's block and is restarted whenever
        // isSearchBarEnabled.value changes.
        LaunchedEffect(
            isSearchBarEnabled.value,
            remember(isSearchBarEnabled) { WindowInsetsController(isSearchBarEnabled) },
        )
        observeLifecycleEvent(
            onEvent = ResumeInactiveObserver(insetsController, inboxScreenState),
        )
    }
}
