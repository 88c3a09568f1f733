package app.drawer

import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.faq.SearchEnginePreferences
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A "search the web" row (WebSearchClickAction: the saved engine opens the query), then the apps
 * whose names match the query, one row each; a tap saves the query as a recent search and opens
 * the app.
 */
@Composable
fun SearchResultsContent(
    query: String,
    states: AppDrawerStates,
    activity: ComponentActivity,
    key: Any?,
    verticalPagerState: PagerState,
    horizontalPagerState: PagerState,
    isSearchFocused: Boolean,
    focusManager: FocusManager,
    onAppLaunched: (String) -> Unit,
    onOpen: (() -> Unit) -> Unit
) {
    val results = if (isSearchFocused) states.searchQuery.value.apps else emptyList()
    val context = LocalContext.current
    val viewModel: InstalledAppsViewModel = hiltViewModel(activity)
    // The engine that the settings saved (SearchEnginePreferences); Yahoo, the app's own search, by default.
    val engine = remember { mutableStateOf(SearchEnginePreferences().getSavedEngine(context)) }
    val webViewVisible = remember { mutableStateOf(false) }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (isSearchFocused && query.isNotBlank()) {
            item {
                val style = AppItemStyle(title = query, subtitle = "", label = "Search the Web", enabled = true)
                Text(
                    text = "Search the Web for \"$query\"",
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth()
                        .clickable(onClick = { WebSearchClickAction(style, context, query, viewModel, focusManager, engine, webViewVisible).invoke() })
                        .padding(horizontal = 22.dp, vertical = 12.dp)
                )
            }
        }
        items(results) { app ->
            Text(
                text = app.appName,
                color = Color.White,
                modifier = Modifier.fillMaxWidth().clickable {
                    focusManager.clearFocus()
                    onAppLaunched(query)
                    onOpen {
                        activity.startActivity(
                            Intent().setComponent(ComponentName(app.packageName, app.activityName))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }.padding(horizontal = 22.dp, vertical = 12.dp)
            )
        }
    }
}
