/*
 * Adds one list item to a lazy list that shows the search bar, built from the held state, only
 * while isVisible is true.
 */
package app.drawer

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import app.faq.SearchEngine

class SearchOverlayContent(val drawerState: AppItemStyle, val context: Context,val searchQuery: String, val viewModel: InstalledAppsViewModel, val listState: FocusManager, val visible: MutableState<SearchEngine>, val visibleState: MutableState<Boolean>) : (LazyListScope, Boolean) -> Unit {
    override fun invoke(listScope: LazyListScope, isVisible: Boolean) {
        // The item is always added; when hidden it renders nothing.
        listScope.item {
            if (isVisible) {
                SearchBarContent(drawerState, context, searchQuery, viewModel, listState, visible, visibleState)
            }
        }
    }
}
