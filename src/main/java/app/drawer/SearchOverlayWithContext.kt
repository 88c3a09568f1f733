/*
 * Acts as a function on a LazyListScope. Each invoke appends one item showing the context-aware
 * search content in OverlayGroupVisibility with group 2, then the spacer item, and passes
 * padEntireList to both.
 */
package app.drawer

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.faq.SearchEngine
import app.ui.lambdas.OverlayGroupVisibility

/**
 * Adds the context-aware search overlay group as a list item, followed by the spacer item.
 */
class SearchOverlayWithContext(
    private val navigator: h.h_2,
    private val state: AppDrawerStates,
    private val itemStyle: AppItemStyle,
    private val context: Context,
    private val lazyState: MutableState<SearchEngine>,
) : (LazyListScope, Boolean) -> Unit {
    override fun invoke(scope: LazyListScope, padEntireList: Boolean) {
        // This local shadows the property with the same value, so the lambda below captures it
        // directly.
        val context = context
        // The MutableState itself is captured, not its current SearchEngine, so the content reads
        // the engine when it composes.
        val lazyStateSnapshot = lazyState
        val navigatorSnapshot = navigator
        val stateSnapshot = state
        val itemStyleSnapshot = itemStyle
        val overlayContent: @Composable () -> Unit = {
            SearchContextContent(navigatorSnapshot, stateSnapshot, itemStyleSnapshot, context, lazyStateSnapshot)
        }
        scope.item {
            OverlayGroupVisibility(2, overlayContent, padEntireList)
        }
        addSpacerItem(scope, padEntireList)
    }
}
