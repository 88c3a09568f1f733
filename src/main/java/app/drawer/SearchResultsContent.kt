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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The apps whose names match the query, one row each; a tap saves the query as a recent search
 * and opens the app.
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
    LazyColumn(modifier = Modifier.fillMaxSize()) {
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
