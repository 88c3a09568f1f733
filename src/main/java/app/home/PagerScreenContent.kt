/*
 * PagerScreenContent takes a composer and a flag word. When the low two bits of the flags equal 2
 * and composer.j() returns true, it calls F and does nothing else. Otherwise it checks its inputs
 * with z or L and, if any reports a change or the slot is empty, builds a new
 * UpdateHotseatContinuation. It passes that builder with navController and route to X2.I_2.b, then
 * draws the StatusBarProtection held by snackbarHost.
 */
package app.home

import app.drawer.AppItemStyle
import app.home2.HomeDisabledInfo
import app.home2.HomeRightSwipeInfo
import app.home2.HomeSlideDownPanelInfo
import app.home2.SearchWidgetState
import app.longpress.StatusBarProtection
import app.reader.ReaderSettings

class PagerScreenContent(
    val navController: W2.F_2,
    val route: String,
    val viewModel: HomeViewModel,
    val pageSource: B0.e_2,
    val pageCache: t0.n0_2<*>,
    val pageRepository: AppItemStyle,
    val settings: ReaderSettings,
    val pagerConfig: t0.n0_2<*>,
    val pageAction: A0.e_2,
    val pageFlow: HomeSlideDownPanelInfo,
    val navigationState: t0.n0_2<*>,
    val pageLoader: HomeDisabledInfo,
    val scrollState: t0.n0_2<*>,
    val pageFlowSource: HomeRightSwipeInfo,
    val pageCountState: t0.n0_2<SearchWidgetState>,
    val snackbarHost: t0.n0_2<*>
) : Function2<Any?, Any?, Any> {
    override fun invoke(
        p0: Any?,
        p1: Any?
    ): Any {
        val composer = p0 as t0.k_2
        // With flags 6, 6 and 3 equals 2, so the skip path is taken if j() is true. With flags 7,
        // 7 and 3 equals 3, so the body always runs.
        val changedFlags = (p1 as Number).toInt()
        if ((changedFlags and 3) == 2 && composer.j()) {
            composer.F()
        } else {
            composer.M(140174690)
            // Kotlin's infix or on Booleans does not short-circuit, so every z and L call runs on
            // each pass, whatever the earlier ones return.
            val changed = composer.z(viewModel) or composer.L(pageSource) or composer.L(pageCache)
            val pageRepositoryVar = pageRepository
            val changedWithItems = changed or composer.z(pageRepositoryVar)
            val settingsVar = settings
            val changedWithSettings = changedWithItems or
                    composer.z(settingsVar) or
                    composer.L(pagerConfig) or
                    composer.L(pageAction) or
                    composer.L(pageFlow) or
                    composer.L(navigationState) or
                    composer.L(pageLoader) or
                    composer.L(scrollState) or
                    composer.L(null)
            val pageFlowSourceVar = pageFlowSource
            val anyChanged = changedWithSettings or composer.L(pageFlowSourceVar)

            // pageCountState is passed to the builder but is not among the compared inputs, so a
            // change to it alone leaves the cached builder in place.
            var value = composer.x()
            if (anyChanged || value == t0.k_2.a_2.a) {
                val disabledInfo = pageLoader
                val homeViewModel = viewModel
                val sourceVar = pageSource
                val widgetStateVar = pageCountState
                val panelInfo = pageFlow
                val cacheVar = pageCache
                val configVar = pagerConfig
                val navigationVar = navigationState
                val scrollVar = scrollState

                // The builder captures the view model, all state holders and the panel, disabled
                // and right-swipe info as they were when it was built.
                value = UpdateHotseatContinuation(
                    homeViewModel,
                    sourceVar,
                    widgetStateVar,
                    pageRepositoryVar,
                    settingsVar,
                    pageAction,
                    panelInfo,
                    cacheVar,
                    configVar,
                    disabledInfo,
                    pageFlowSourceVar,
                    navigationVar,
                    scrollVar
                )
                composer.r(value)
            }

            composer.G()
            val builder =
                value as Function1<Any?, Unit>
            // The builder is passed as the fourth argument alongside navController, route and
            // null, with 0 and 508 as the trailing integers.
            X2.I_2.b(
                navController,
                route,
                null,
                builder,
                composer,
                0,
                508
            )
            // After the navigation host, snackbarHost's current value is cast to
            // StatusBarProtection and its Content is drawn with 0L and null.
            val overlayKey = HomeViewModel.SUGGESTED_APPS_OVERLAY_KEY
            (snackbarHost.getValue() as StatusBarProtection).Content(0L, null, composer, 0)
        }
        return Unit
    }
}
