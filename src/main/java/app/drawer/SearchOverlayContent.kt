package app.drawer

import android.content.Context
import androidx.compose.runtime.MutableState
import compose.lambdas.OverlayGroupScope
import ui.state.ListStateHolder

class SearchOverlayContent(val drawerState: AppDrawerState, val context: Context,val searchQuery: String, val viewModel: InstalledAppsViewModel, val listState: ListStateHolder, val visible: MutableState<Boolean>, val visibleState: MutableState<Boolean>) : (OverlayGroupScope, Boolean) -> Unit {
    override fun invoke(listScope: OverlayGroupScope, isVisible: Boolean) {
        // The item is always added to the scope. Only its content depends on isVisible, so a
        // hidden bar leaves an empty item.
        listScope.item {
            if (isVisible) {
                SearchBarContent(drawerState, context, searchQuery, viewModel, listState, visible, visibleState)
            }
        }
    }
}
