/*
 * Wraps the home content in the app theme and forwards every constructor value to HomeContent
 * unchanged. HomeContent then chooses between the disabled, overlay and slot views. No state is
 * held here beyond those references.
 */
package app.home

import androidx.compose.runtime.Composable
import design.AppTheme
import app.home2.HomeDisabledInfo
import app.home2.HomeRightSwipeInfo
import app.home2.HomeSlideDownPanelInfo
import kotlin.jvm.internal.Ref
import t0.n0_2

internal class HomeScaffold(private val viewModel: HomeViewModel,
                           private val pageCallbacks: HomeDisabledInfo,
                           private val pageConfig: HomeSlideDownPanelInfo?,
                           private val horizontalPager: Ref.IntRef,
                           private val verticalPager: Ref.IntRef,
                           private val pageIndexState: HomeRightSwipeInfo,
                           private val loadingState: n0_2<Boolean>,
                           private val errorState: n0_2<Boolean?>) {

    @Composable
    operator fun invoke() {
        AppTheme {
            // A fresh HomeContent is built on each recomposition of the theme lambda, which costs
            // little because it only stores references and reads state when invoked.
            HomeContent(
                viewModel = viewModel,
                pageCallbacks = pageCallbacks,
                pageConfig = pageConfig,
                horizontalPager = horizontalPager,
                verticalPager = verticalPager,
                pageIndexState = pageIndexState,
                loadingState = loadingState,
                errorState = errorState
            ).invoke()
        }
    }


}
