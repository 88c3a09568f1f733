/*
 * Picks what the home screen shows from two state holders. When loading is false it shows the
 * disabled content. While the error holder is null it shows a long-press overlay, and otherwise it
 * shows the slot from the slide-down panel config.
 */
package app.home

import androidx.compose.runtime.Composable
import app.home2.HomeDisabledInfo
import app.home2.HomeRightSwipeInfo
import app.home2.HomeSlideDownPanelInfo
import kotlin.jvm.internal.Ref
import longpress.LongPressOverlay
import t0.n0_2

internal class HomeContent(private val viewModel: HomeViewModel,
                          private val pageCallbacks: HomeDisabledInfo,
                          private val pageConfig: HomeSlideDownPanelInfo?,
                          private val horizontalPager: Ref.IntRef,
                          private val verticalPager: Ref.IntRef,
                          private val pageIndexState: HomeRightSwipeInfo,
                          private val loadingState: n0_2<Boolean>,
                          private val errorState: n0_2<Boolean?>) {

    @Composable
    operator fun invoke() {
        when (loadingState.value) {
            false -> viewModel.DisabledContent(pageCallbacks)
            true -> if (errorState.value == null) {
                LongPressOverlay()
            } else {
                // A null pageConfig passes null content, and both pager indices are read from
                // their IntRef holders now, so later writes appear only after recomposition.
                viewModel.renderSlot(pageConfig?.content, pageIndexState, verticalPager.element, horizontalPager.element)
            }
        }
    }


}
