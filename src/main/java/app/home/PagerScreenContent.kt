package app.home

import app.drawer.AppItemStyle
import app.home2.HomeDisabledInfo
import app.home2.HomeRightSwipeInfo
import app.home2.HomeSlideDownPanelInfo
import app.home2.SearchWidgetState
import app.longpress.StatusBarProtection
import app.reader.ReaderSettings

class PagerScreenContent(
    val navController: androidx.navigation.NavHostController,
    val route: String,
    val viewModel: HomeViewModel,
    val pageSource: androidx.compose.runtime.internal.ComposableLambdaImpl,
    val pageCache: androidx.compose.runtime.MutableState<*>,
    val pageRepository: AppItemStyle,
    val settings: ReaderSettings,
    val pagerConfig: androidx.compose.runtime.MutableState<*>,
    val pageAction: A0.e_2,
    val pageFlow: HomeSlideDownPanelInfo,
    val navigationState: androidx.compose.runtime.MutableState<*>,
    val pageLoader: HomeDisabledInfo,
    val scrollState: androidx.compose.runtime.MutableState<*>,
    val pageFlowSource: HomeRightSwipeInfo,
    val pageCountState: androidx.compose.runtime.MutableState<SearchWidgetState>,
    val snackbarHost: androidx.compose.runtime.MutableState<*>
) : Function2<Any?, Any?, Any> {
    override fun invoke(
        p0: Any?,
        p1: Any?
    ): Any {
        val composer = p0 as androidx.compose.runtime.Composer
        val changedFlags = (p1 as Number).toInt()
        // When the low two bits of the flags equal 2 and composer.skipping reports true, the whole body
        // is skipped through F and nothing below runs.
        if ((changedFlags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(140174690)
            // Every checked input feeds one flag. With no change and a filled slot, the cached
            // builder is reused instead of rebuilt.
            val changed = composer.changedInstance(viewModel) or composer.changed(pageSource) or composer.changed(pageCache)
            val pageRepositoryVar = pageRepository
            val changedWithItems = changed or composer.changedInstance(pageRepositoryVar)
            val settingsVar = settings
            val changedWithSettings = changedWithItems or
                    composer.changedInstance(settingsVar) or
                    composer.changed(pagerConfig) or
                    composer.changed(pageAction) or
                    composer.changed(pageFlow) or
                    composer.changed(navigationState) or
                    composer.changed(pageLoader) or
                    composer.changed(scrollState) or
                    composer.changed(null)
            val pageFlowSourceVar = pageFlowSource
            val anyChanged = changedWithSettings or composer.changed(pageFlowSourceVar)

            var value = composer.rememberedValue()
            if (anyChanged || value == androidx.compose.runtime.Composer.Empty) {
                val disabledInfo = pageLoader
                val homeViewModel = viewModel
                val sourceVar = pageSource
                val widgetStateVar = pageCountState
                val panelInfo = pageFlow
                val cacheVar = pageCache
                val configVar = pagerConfig
                val navigationVar = navigationState
                val scrollVar = scrollState

                // The builder captures the current inputs, so it is replaced whenever one of the
                // checked inputs changes.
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
                composer.updateRememberedValue(value)
            }

            // Closes the group opened before the check. It runs on both the cached and the rebuilt
            // path, keeping the pair balanced.
            composer.endReplaceableGroup()
            val builder =
                value as Function1<Any?, Unit>
            X2.I_2.b(
                navController,
                route,
                null,
                builder,
                composer,
                0,
                508
            )
            val overlayKey = HomeViewModel.SUGGESTED_APPS_OVERLAY_KEY
            (snackbarHost.getValue() as StatusBarProtection).Content(0L, null, composer, 0)
        }
        return Unit
    }
}
