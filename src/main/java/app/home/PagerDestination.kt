/*
 * PagerDestination is a four-argument callback that first registers an effect built from the view
 * model. It then reads the vertical and horizontal page indices from the back-stack entry's
 * arguments and stores them in two IntRefs. When isEnabled holds false, it draws only
 * LongPressOverlay. Otherwise it supplies ten composition-local values and hands
 * PagerDestinationContent, together with both refs and the navigation and back state holders, to
 * t0.z_2.b as the content. The fourth argument is never read, and the call always returns Unit.
 */
package app.home

import app.drawer.AppItemStyle
import app.home2.HomeDefaults
import app.home2.HomeDisabledInfo
import app.home2.HomeRightSwipeInfo
import app.home2.HomeSlideDownPanelInfo
import app.home2.SearchWidgetState
import app.longpress.LongPressOverlayComposable
import app.reader.ReaderSettings
import app.ui.Calibration
import app.ui.CalibrationLocalKey
import app.ui.ScrollPosition
import kotlin.jvm.internal.Ref

class PagerDestination(
    val viewModel: HomeViewModel,
    val pageSource: AppItemStyle,
    val pageCache: ReaderSettings,
    val settings: A0.e_2,
    val pagerConfig: HomeSlideDownPanelInfo,
    val isEnabled: t0.n0_2<*>,
    val pageCountState: t0.n0_2<SearchWidgetState>,
    val scrollState: t0.n0_2<*>,
    val pageAction: HomeDisabledInfo,
    val pageFlow: HomeRightSwipeInfo,
    val navigationState: t0.n0_2<*>,
    val onBack: t0.n0_2<*>
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        // The first three arguments are cast without checks, so an argument of another type throws
        // ClassCastException here.
        val navEntryScope = p0 as B.o_2
        val backStackEntry = p1 as W2.h_2
        val composer = p2 as t0.k_2
        composer.M(1130503494)
        val homeViewModel = viewModel
        val viewModelChanged = composer.z(homeViewModel)
        var value = composer.x()
        // A new CustomNotifBadgeDao is created and handed to r only when z reports a change for
        // homeViewModel or the slot holds the t0.k_2.a_2.a sentinel; otherwise the value from x is
        // reused.
        if (viewModelChanged || value == t0.k_2.a_2.a) {
            value = CustomNotifBadgeDao(homeViewModel, null)
            composer.r(value)
        }
        val effect = value as Function2<Any?, Any?, Any?>
        composer.G()
        // The effect is passed with Unit as its key, so the key itself never changes between
        // calls.
        t0.P_2.f(Unit, effect, composer)
        val bundle = backStackEntry.a()
        val verticalArg = bundle?.getString("verticalPageIndex")
        val bundle2 = backStackEntry.a()
        val horizontalArg = bundle2?.getString("horizontalPageIndex")
        // toInt throws NumberFormatException on a non-numeric string. For example, "2" yields 2,
        // and a missing argument or bundle yields PagerDefaults.defaultPageIndex.
        val defaultVertical = if (verticalArg != null) verticalArg.toInt() else PagerDefaults.defaultPageIndex
        // The horizontal index falls back to 1, so a missing horizontalPageIndex selects page 1.
        var defaultHorizontal = 1
        if (horizontalArg != null) {
            defaultHorizontal = horizontalArg.toInt()
        }
        // Held in refs because the pager content reads them later
        val verticalPageIndex = Ref.IntRef()
        verticalPageIndex.element = defaultVertical
        val horizontalPageIndex = Ref.IntRef()
        horizontalPageIndex.element = defaultHorizontal
        // When both arguments are missing, this resets both indices to the same fallbacks already
        // chosen above (defaultPageIndex and 1), so the result matches the earlier defaults.
        if (verticalArg == null && horizontalArg == null) {
            verticalPageIndex.element = PagerDefaults.defaultPageIndex
            horizontalPageIndex.element = 1
        }
        val overlayKey = HomeViewModel.SUGGESTED_APPS_OVERLAY_KEY
        // The held value must be a Boolean, or the cast throws.
        if (!(isEnabled.getValue() as Boolean)) {
            composer.M(686750069)
            LongPressOverlayComposable.LongPressOverlay(composer, 0)
            composer.G()
        } else {
            composer.M(687000580)
            // The scrollState value is cast to Calibration, and the value shown under
            // ScrollPosition.local is taken fresh from J0.o_2.w() on every call. The content
            // lambda receives the IntRefs themselves rather than their current numbers.
            t0.z_2.b(
                arrayOf<t0.I0_2>(
                    CompositionLocals.LocalDefaultPageIndex.b(PagerDefaults.defaultPageIndex),
                    CompositionLocals.LocalDefaultConfig.b(PagerDefaults.defaultConfig),
                    HomeDefaults.defaultState.b(pageCountState.getValue()),
                    ScrollPosition.local.b(J0.o_2.w()),
                    CompositionLocals.LocalHomeState.b(viewModel.homeState()),
                    CompositionLocals.LocalAppItemStyle.b(pageSource),
                    CompositionLocals.LocalReaderSettings.b(pageCache),
                    CalibrationLocalKey.local.b(scrollState.getValue() as Calibration),
                    CompositionLocals.LocalStateHolder.b(settings),
                    CompositionLocals.LocalSlideDownPanelInfo.b(pagerConfig)
                ), B0.f_2.c(
                    1753896104,
                    PagerDestinationContent(
                        viewModel,
                        pageAction,
                        pagerConfig,
                        verticalPageIndex,
                        horizontalPageIndex,
                        pageFlow,
                        navigationState,
                        onBack
                    ),
                    composer
                ),
                composer, 56
            )
            composer.G()
        }
        return Unit
    }
}
