/*
 * Holds one deferred listener call: run picks a branch from the tag, casts the stored target and
 * argument to that branch's types, and calls the matching handler with them. Two branches do more
 * than forward. One drains a list of pending results and then notifies listeners; the other clears
 * a scheduler flag before it runs a wrapped Runnable.
 */
package app.dispatch

import android.util.Pair
import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.ads.LoadAdError
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.BrokenCreativeEvent
import scheduling.TaskScheduler
import java.io.IOException

/**
 * Runnable that forwards to one of several listeners. The [kind] tag selects the handler;
 * [target] is the receiver the handler runs on and [argument] its only argument.
 */
class ListenerTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> RewardedAdEventListenerNotifications.g(
                target as RewardedAdEventListenerNotifications,
                argument as Consumer,
            )

            1 -> {
                // The list is cast without checking its element types, so a pair holding the wrong
                // types fails only when its members are cast inside the loop.
                val pendingResults = target as ArrayList<Pair<*, *>>
                val ad = argument as com.facebook.i_2
                // Each pending pair's second value goes to the callback in its first, and the
                // listeners in ad.d are called with ad only after the whole list is processed. A
                // bad pair throws and stops both loops.
                for (pendingResult in pendingResults) {
                    val callback = pendingResult.first as com.facebook.f_2.b_2
                    callback.a(pendingResult.second as com.facebook.j_2)
                }
                for (listener in ad.d) {
                    listener.a(ad)
                }
            }

            2 -> {
                val observer = target as TaskScheduler
                // The flag is cleared before the Runnable runs, so it is already false while the
                // Runnable executes and stays false if it throws.
                observer.isScheduled.set(false)
                (argument as Runnable).run()
            }

            3 -> AdView.n(
                target as AdView,
                argument as io.bidmachine.rendering.model.Error,
            )

            4 -> l2_2.k(
                target as AppLovinPostbackListener,
                argument as String,
            )

            5 -> io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2.b(
                target as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2,
                argument as LoadAdError,
            )

            6 -> DownloadHelper.b(
                target as DownloadHelper,
                argument as IOException,
            )

            else -> io.bidmachine.rendering.internal.view.f_2.d(
                target as io.bidmachine.rendering.internal.view.f_2,
                argument as BrokenCreativeEvent,
            )
        }
    }
}
