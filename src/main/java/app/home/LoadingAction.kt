/*
 * Holds a loading flag and one of two targets, and the constructor used fixes kind. With a
 * HomeScreen it sets the busy state and returns home. With a PanelState it reports whether loading
 * is set or the panel's progress passes half.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LoadingAction : () -> Any? {
    private val kind: Int

    private val viewModel: Any

    private val loading: Boolean

    constructor(
        screen: HomeScreen,
        loading: Boolean,
    ) {
        this.kind = 0
        this.viewModel = screen
        this.loading = loading
    }

    constructor(
        loading: Boolean,
        viewModel: PanelState,
    ) {
        this.kind = 1
        this.loading = loading
        this.viewModel = viewModel
    }

    override fun invoke(): Any? {
        // Kind 1 is strict. Progress of exactly 0.5 with loading false gives false, while 0.51
        // gives true.
        return when (kind) {
            0 -> {
                TrueStateHolder.trueState.value = true
                val screen = viewModel as HomeScreen
                val owner = screen.homeMainViewModel
                owner.isBusy.value = loading

                val pager = screen.pagerHolder
                // Without all three pager parts, the view model navigates home with the loading
                // flag instead of animating.
                if (pager.verticalPagerState != null && pager.horizontalPagerState != null && pager.scope != null) {
                    pager.animateToPage(HomeScreenDefaults.defaultPageIndex, 1)
                } else {
                    val owner = screen.homeMainViewModel
                    owner.viewModelScope.launch { owner.navigateHome(loading) }
                }
                Unit
            }
            else -> loading || (viewModel as PanelState).progress.value > 0.5f
        }
    }
}
