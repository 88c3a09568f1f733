package app.drawer

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.apps.InstalledApp
import app.faq.SearchEngine
import app.home.HomeScreen
import app.home.LocalAppLauncher
import com.pelnevan.sms.AppConfiguration.Product

/*
 * The groups of the drawer's search overlay, under the names that AppDrawerListContent and the
 * SearchOverlay* items call: the apps that match the query, the suggested apps, the recent
 * searches, the web suggestions, the web-search row and the in-drawer results page.
 */

/** Adds [group]'s items to [scope], shown while [flag]. */
fun invokeWithFlag(scope: LazyListScope, flag: Boolean, group: (LazyListScope, Boolean) -> Unit) = group(scope, flag)

fun addSpacerItem(scope: LazyListScope, visible: Boolean) = AppDrawerComposables.addSpacerItem(scope, visible)

/** The apps whose names match the query; a tap saves the query as a recent search and opens the app. */
@Composable
fun SearchHistoryContent(
    states: AppDrawerStates,
    activity: ComponentActivity,
    verticalPagerState: PagerState,
    horizontalPagerState: PagerState,
    onAppLaunched: (String) -> Unit,
    onClose: () -> Unit
) {
    val viewModel: InstalledAppsViewModel = hiltViewModel(activity)
    AppRows(states.searchQuery.value.apps, activity, HomeScreen.ALL_APP_SEARCH_OVERLAY_FILTERED_APPS) {
        onAppLaunched(viewModel.searchQuery.value)
        onClose()
    }
}

/** The suggested apps, shown while no text is typed. */
@Composable
fun SearchBasicContent(states: AppDrawerStates, activity: ComponentActivity, verticalPagerState: PagerState, horizontalPagerState: PagerState) {
    AppRows(states.suggestedApps.value.apps, activity, HomeScreen.ALL_APP_SEARCH_OVERLAY_SUGGESTED_APPS) {}
}

/** The recent searches, shown while no text is typed; a tap searches for it again. */
@Composable
fun SearchBannerContent(style: AppItemStyle, states: AppDrawerStates, viewModel: InstalledAppsViewModel, focusManager: FocusManager) {
    Column {
        states.recentSearches.value.items.forEach { search ->
            OverlayRow(search) { viewModel.onSearchQueryChanged(style.label, search) }
        }
    }
}

/** The web suggestions for the query; a tap opens the suggestion in the chosen engine (WebSearchClickAction). */
@Composable
fun SearchContextContent(activity: ComponentActivity, states: AppDrawerStates, style: AppItemStyle, context: Context, engine: MutableState<SearchEngine>) {
    val viewModel: InstalledAppsViewModel = hiltViewModel(activity)
    val focusManager = LocalFocusManager.current
    val webViewVisible = remember { mutableStateOf(false) }
    Column {
        states.webSuggestions.value.items.forEach { suggestion ->
            OverlayRow(suggestion) { WebSearchClickAction(style, context, suggestion, viewModel, focusManager, engine, webViewVisible).invoke() }
        }
    }
}

/** The app's own results page for [query] inside the drawer (the row's style selected: its web view). */
fun SearchTierContent(
    style: AppItemStyle,
    context: Context,
    query: String,
    scope: LazyListScope,
    visible: Boolean,
    shown: MutableState<Boolean>
): @Composable () -> Unit = {
    AndroidView(
        factory = { TouchInterceptWebView(it).apply { loadUrl(Product.Search.buildSearchUrl(query, style.label, "app_drawer")) } },
        modifier = Modifier.fillMaxWidth().height(480.dp)
    )
}

/** The web-search row: [onClick] searches the web for the query. */
@Composable
fun BackButtonRow(onClick: () -> Any?) {
    OverlayRow("Search the Web") { onClick() }
}

@Composable
private fun AppRows(apps: List<InstalledApp>, activity: ComponentActivity, source: String, onLaunch: () -> Unit) {
    val launcher = LocalAppLauncher.current
    Column {
        apps.forEach { app ->
            OverlayRow(app.appName) {
                onLaunch()
                launcher.launchApp(activity, app, source)
            }
        }
    }
}

@Composable
private fun OverlayRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        color = Color.White,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 22.dp, vertical = 12.dp)
    )
}
