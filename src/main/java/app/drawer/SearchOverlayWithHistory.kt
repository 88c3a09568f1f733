/*
 * Acts as a function on a LazyListScope. Each invoke appends the history search content in
 * OverlayGroupVisibility with group 0, the same group SearchOverlayBasic uses, then the spacer
 * item.
 */
package app.drawer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.ui.lambdas.OverlayGroupVisibility

/**
 * Adds the search overlay group with history as a list item, followed by the spacer item.
 */
class SearchOverlayWithHistory(
    private val state: AppDrawerStates,
    private val navigator: h.h_2,
    private val dismissHandler: P.c,
    private val actionHandler: P.c,
    private val onSearchChanged: (String) -> Unit,
    private val onClose: () -> Unit,
) : (LazyListScope, Boolean) -> Unit {
    override fun invoke(scope: LazyListScope, padEntireList: Boolean) {
        // Both callbacks are passed unchanged to SearchHistoryContent; this class never calls them
        // itself.
        val searchChangedAction = onSearchChanged
        val closeAction = onClose
        val stateSnapshot = state
        val navigatorSnapshot = navigator
        val dismissHandlerSnapshot = dismissHandler
        val actionHandlerSnapshot = actionHandler
        val overlayContent: @Composable () -> Unit = {
            SearchHistoryContent(stateSnapshot, navigatorSnapshot, dismissHandlerSnapshot, actionHandlerSnapshot, searchChangedAction, closeAction)
        }
        scope.item {
            OverlayGroupVisibility(0, overlayContent, padEntireList)
        }
        addSpacerItem(scope, padEntireList)
    }
}
