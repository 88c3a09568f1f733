/*
 * Composes a back button row whose click action is a WebSearchClickAction built from the given
 * theme, context, query, view model and state holders.
 */
package app.drawer

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.faq.SearchEngine

@Composable
fun SearchBarContent(
    theme: AppItemStyle,
    context: Context,
    query: String,
    viewModel: InstalledAppsViewModel,
    filters: K0.m_2,
    filterState: MutableState<SearchEngine>,
    showQuickSettings: MutableState<Boolean>,
) {
    // The action is rebuilt when any key changes. filterState and showQuickSettings are not keys,
    // so passing new holders alone keeps the old action.
    val onClick = remember(theme, context, query, viewModel, filters) {
        WebSearchClickAction(
            theme,
            context,
            query,
            viewModel,
            filters,
            filterState,
            showQuickSettings
        )
    }
    BackButtonRow(
        onClick
    )
}
