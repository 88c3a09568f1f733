/*
 * Builds the home navigation graph by registering walkthrough, search and home destinations on the
 * given builder. Each destination's renderer is created once per graph build and captured by its
 * route lambda, which passes on the animated scope and back-stack entry. The home destination
 * shares the search state with search and also receives the pager, tier, content, loading and
 * error holders.
 */
package app.home

import app.ads.AdSessionHelper
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.drawer.AppItemStyle
import app.home2.HomeDisabledInfo
import app.home2.HomeRightSwipeInfo
import homeinfo.HomeSearchInfo
import app.home2.HomeSlideDownPanelInfo
import t0.n0_2

internal class HomeNavGraph(private val viewModel: HomeViewModel,
                           private val walkthroughContent: (@Composable () -> Unit)?,
                           private val searchState: n0_2<HomeSearchInfo>,
                           private val navigator: AppItemStyle,
                           private val wikiRepository: AdSessionHelper,
                           private val pagerState: A0.e_2,
                           private val pageConfig: HomeSlideDownPanelInfo?,
                           private val tierState: n0_2<*>,
                           private val contentState: n0_2<*>,
                           private val pageCallbacks: HomeDisabledInfo,
                           private val pageIndexState: HomeRightSwipeInfo,
                           private val loadingState: n0_2<*>,
                           private val errorState: n0_2<*>) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        val walkthrough = WalkthroughComposable(viewModel, walkthroughContent)
        builder.composable(
            route = "WALKTHROUGH",
            content = { entry -> walkthrough(this, entry) }
        )
        // Created before registration, so the same instance serves every visit to this route.
        val search = SearchComposable(viewModel, searchState)
        builder.composable(
            route = "SEARCH",
            content = { entry -> search(this, entry) }
        )
        // Both indices are declared IntType, so each path segment must parse as an integer, for
        // example HOME/1/0.
        val arguments = listOf<NamedNavArgument>(
            navArgument("verticalPageIndex") { type = NavType.IntType },
            navArgument("horizontalPageIndex") { type = NavType.IntType },
        )
        val homeRoute = HomeRoute(viewModel, navigator, wikiRepository, pagerState, pageConfig, tierState, searchState,
            contentState, pageCallbacks, pageIndexState, loadingState, errorState)
        // The placeholder names must match the argument names declared above, or the entry will
        // not carry the indices.
        builder.composable(
            route  = "HOME/{verticalPageIndex}/{horizontalPageIndex}",
            arguments = arguments,
            content = { entry -> homeRoute(this, entry) },
        )
    }
}
