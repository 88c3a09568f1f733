/*
 * Decides whether the search overlay shows: suggestions must exist, search must be active, the
 * overlay not dismissed, and no results pending.
 */
package app.drawer

import androidx.compose.runtime.MutableState

class OverlayVisibilityCheck(
    private val state: ActionSupplier,
    private val filterState: E.V0_2,
    private val searchActive: MutableState<Boolean>,
    private val dismissed: MutableState<Boolean>,
    private val resultsPending: MutableState<Boolean>
) {
    operator fun invoke(): Boolean = state.suggestions != null &&
            AppDrawerScreen.isSearchActive(searchActive) &&
            !dismissed.value &&
            resultsPending.value == false &&
            (filterState.a.w() == 0 && !filterState.f.b() || filterState.a.w() == 0 && filterState.f.b())
}
