package app.inbox.screen

import android.content.Context
import androidx.compose.ui.platform.c
import tracking.AnalyticsEvents
import tracking.Tracking2
import app.tracking.WebViewLauncher
import f1.T0_2
import m1.w_2

/**
 * Zero-argument action chosen by mode: 0 opens a URL and logs the click, and any other value runs
 * the scroll-reporting branch. receiver and payload are cast to match the mode, so a mismatched
 * pair throws ClassCastException.
 */
class MenuActionFunction(
    private val mode: Int,
    private val receiver: Any,
    private val payload: Any?
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Open URL
                val context = receiver as Context
                val url = payload as String

                WebViewLauncher.openWebView(context, url)

                val event = AnalyticsEvents.privacyPolicyClickedFactory("user_menu")
                Tracking2.trackEvent(event, false)
            }

            else -> {
                // Report changed scroll positions to the accessibility delegate
                val state = receiver as T0_2
                val originalLeft = state.e
                val originalTop = state.f
                val currentLeft = state.c
                val currentTop = state.d

                // A missing value on either side gives a delta of zero, so it can never trigger a
                // report. For example, 120 against 100 gives 20.
                val deltaX = if (originalLeft != null && currentLeft != null) {
                    originalLeft.a().toFloat() - currentLeft.toFloat()
                } else {
                    0f
                }
                val deltaY = if (originalTop != null && currentTop != null) {
                    originalTop.a().toFloat() - currentTop.toFloat()
                } else {
                    0f
                }

                // Bounds, invalidation and animation updates run only when at least one axis
                // actually changed.
                if (deltaX != 0f || deltaY != 0f) {
                    val targetId = state.a
                    val view = payload as c

                    val clearedId = view.A(targetId)

                    val prevHovered = view.t().b(view.n) as w_2?
                    prevHovered?.let {
                        // IllegalStateException is swallowed so one failed bounds update does not
                        // skip the remaining steps.
                        try {
                            view.p?.let { info -> info.a.setBoundsInScreen(view.k(it)) }
                        } catch (e: IllegalStateException) {
                        }
                    }

                    val prevAccessibilityFocused =
                        view.t().b(view.o) as w_2?
                    prevAccessibilityFocused?.let {
                        try {
                            view.q?.let { info -> info.a.setBoundsInScreen(view.k(it)) }
                        } catch (e: IllegalStateException) {
                        }
                    }

                    view.d.invalidate()

                    val animTarget = view.t().b(clearedId) as w_2?
                    animTarget?.let { node ->
                        node.a?.c_3?.let { dataNode ->

                            if (originalLeft != null) {
                                view.s.h(clearedId, originalLeft)
                            }
                            if (originalTop != null) {
                                view.t.h(clearedId, originalTop)
                            }

                            view.w(dataNode)
                        }
                    }
                }

                // Runs whether or not a change was reported, so the next call compares against
                // these values.
                originalLeft?.a()?.let { state.c = it }
                originalTop?.a()?.let { state.d = it }
            }
        }
    }
}
