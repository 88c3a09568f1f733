/*
 * Defers one call until a thread or handler runs it. The constructor stores a numeric tag and two
 * untyped values, and run casts both to the types the chosen branch expects before it invokes that
 * branch. Nothing is checked at construction, so a tag and values that do not match only show up
 * when run executes, as a ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.view.View
import android.widget.EditText
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.z6_2
import com.google.android.gms.ads.AdValue
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedRequestError
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.vungle.ads.internal.session.UnclosedAdDetector
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d_2
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams
import observer.EditTextObserver
import safety.CrashGuard

/**
 * Runnable that forwards to one of several callbacks. The [kind] tag selects the handler;
 * [target] is the receiver the handler runs on and [argument] its only argument.
 */
class CallbackTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any,
) : Runnable {
    override fun run() {
        // Tags 0 through 6 each have their own branch; every other value, negatives included,
        // falls through to the last branch.
        when (kind) {
            0 -> RewardedAdEventListenerNotifications.e(
                target as EventListener,
                argument as RewardedRequestError,
            )

            1 -> {
                // Both casts happen before the guard check, so wrong types throw here even when
                // the guard would skip the call.
                val view = target as View
                val listener = argument as EditTextObserver
                // If the guard already reports EditTextObserver as crashing, the call is skipped
                // with no error; a target that is not an EditText is also ignored.
                if (!CrashGuard.isCrashing(EditTextObserver::class.java)) {
                    try {
                        if (view is EditText) {
                            listener.process(view)
                        }
                    } catch (throwable: Throwable) {
                        // Any Throwable from process is reported to the guard under the
                        // EditTextObserver class and does not propagate out of run.
                        CrashGuard.handleThrowable(throwable, EditTextObserver::class.java)
                    }
                }
            }

            2 -> AdView.b(target as AdView, argument as PrivacySheetParams)

            3 -> MaxFullscreenAdImpl.h(target as MaxFullscreenAdImpl, argument as String)

            4 -> z6_2.c(target as Context, argument as String)

            5 -> UnclosedAdDetector.a(target as UnclosedAdDetector, argument as String)

            6 -> d_2.c.a(
                target as d_2.c,
                argument as AdValue,
            )

            else -> AdsMediaSource.b_2.a(
                target as AdsMediaSource.b_2,
                argument as MediaSource.MediaPeriodId,
            )
        }
    }
}
