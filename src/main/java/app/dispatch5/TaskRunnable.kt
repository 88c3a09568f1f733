/*
 * Packs a target object and an integer id into one Runnable, so one class can stand for many
 * deferred actions. run() casts the target to the type that the id selects and makes one call on
 * it. Each id must be paired with a target of the matching type, or the cast throws
 * ClassCastException. Any id outside 0 to 11 falls through to the FullScreenAd branch.
 */
package app.dispatch5

import app.dispatch6.ViewEventConsumer
import com.applovin.impl.s3_2
import com.applovin.impl.y3_2
import com.facebook.appevents.j_2
import com.facebook.appevents.q_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter

import h.k_2

import io.bidmachine.media3.exoplayer.dash.DashMediaSource
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd

internal class TaskRunnable(
    val target: Any?,
    val taskId: Int
) :
    Runnable {
    override fun run() {
        when (taskId) {
            0 -> (target as CarouselLayoutManager).V0()
            // Reads the view through the outer presenter's weak reference and hands it to
            // Objects.onNotNull with a ViewEventConsumer(1). A view that has already been cleared
            // comes back as null.
            1 -> Objects.onNotNull(
                (target as VastVideoPlayerPresenter.c)
                    .`this$0`
                    .vastVideoPlayerViewReference
                    .get(), ViewEventConsumer(1)
            )

            2 -> com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2)
            3 -> s3_2.a(target as s3_2)
            4 -> y3_2.m(target as y3_2)
            5 -> {
                val appEvent = target as q_2

                // Asks b6.a_2 about j_2's class and returns early when it reports true. The catch
                // below passes any throwable from j_2.d to the same helper with that class, so
                // nothing escapes run().
                if (b6.a_2.b(j_2::class.java)) {
                    return
                }

                try {
                    j_2.d(appEvent)
                } catch (th: Throwable) {
                    b6.a_2.a(th, j_2::class.java)
                }
            }

            6 -> (target as LocationAwareGdprImpl).checkConsentCountry()
            7 -> OMWebViewViewabilityTracker.a(target as OMWebViewViewabilityTracker)
            8 -> (target as InterstitialAdActivity)
                .finish()

            9 -> {
                k_2.a(target as k_2)
            }

            10 -> DashMediaSource.b(target as DashMediaSource)

            11 -> {
                io.bidmachine.media3.ui.l_2.a(target as io.bidmachine.media3.ui.l_2)
            }

            else -> FullScreenAd.r(target as FullScreenAd)
        }
    }
}
