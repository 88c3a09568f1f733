/*
 * Implements a function type so callers can apply it directly to a LazyListScope. Each call adds
 * exactly two items, the overlay and then the spacer, and both receive the same padEntireList
 * flag.
 */
package app.drawer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.ui.lambdas.OverlayGroupVisibility

/**
 * Adds the basic search overlay group as a list item, followed by the spacer item.
 */
class SearchOverlayBasic(
    private val state: AppDrawerStates,
    private val navigator: h.h_2,
    private val dismissHandler: P.c,
    private val actionHandler: P.c,
) : (LazyListScope, Boolean) -> Unit {
    override fun invoke(scope: LazyListScope, padEntireList: Boolean) {
        val dismissHandlerSnapshot = dismissHandler
        val actionHandlerSnapshot = actionHandler
        val stateSnapshot = state
        val navigatorSnapshot = navigator
        // The composable lambda captures these locals rather than the class instance.
        val overlayContent: @Composable () -> Unit = {
            SearchBasicContent(stateSnapshot, navigatorSnapshot, dismissHandlerSnapshot, actionHandlerSnapshot)
        }
        scope.item {
            OverlayGroupVisibility(0, overlayContent, padEntireList)
        }
        addSpacerItem(scope, padEntireList)
    }
}
