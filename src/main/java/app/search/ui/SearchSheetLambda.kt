package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Boolean lambda: kind 0 checks a flag and whether the list is at its first item,
 * any other kind collapses the sheet to its partially expanded state.
 */
class SearchSheetLambda(
    private val kind: Int,
    private val target: Any,
    private val scope: Any
) : () -> Boolean {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Boolean {
        return when (kind) {
            // True only when the flag is set and the first item is the first visible one.
            0 -> (scope as State<Boolean>).value && (target as LazyListState).firstVisibleItemIndex == 0
            else -> {
                val sheetState = target as SheetState
                // The sheet may veto the change; then nothing is launched.
                if (sheetState.confirmValueChange(SheetValue.PartiallyExpanded)) {
                    (scope as CoroutineScope).launch {
                        sheetState.partialExpand()
                    }
                }
                // Returns true whether or not the sheet accepted the change.
                true
            }
        }
    }

}
