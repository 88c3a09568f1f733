/*
 * Turns a target object and an integer kind into a Runnable, so one class can stand for ten
 * different calls. run() casts target to the type the chosen branch expects and then invokes one
 * method on it. The kind must match target's actual class, or the cast throws ClassCastException
 * when the runnable executes.
 */
package app.dispatch6

import com.applovin.impl.s3_2
import com.applovin.impl.v1_2
import com.applovin.impl.y3_2
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.internal.view.f_2

// Runs one of several unrelated actions on target, selected by kind.
class SwitchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when(kind) {
            // The target here is an inner object, and the call reaches its enclosing presenter
            // through the `this$0` field.
            0 -> {
                (target as VastVideoPlayerPresenter.b).`this$0`.onClickSuccess()
            }
            1 -> {
                AdView.u(target as AdView)
            }
            2 -> {
                com.applovin.impl.adview.a_2.l(target as com.applovin.impl.adview.a_2)
            }
            3 -> {
                s3_2.c(target as s3_2)
            }
            4 -> {
                com.applovin.impl.sdk.d_2.c(target as com.applovin.impl.sdk.d_2)
            }
            5 -> {
                v1_2.D(target as v1_2)
            }
            6 -> {
                y3_2.k(target as y3_2)
            }
            7 -> {
                (target as com.facebook.login.k_2).f()
            }
            8 -> {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2.a(target as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2.b_2)
            }
            else -> {
                // Every kind outside 0 to 8, negatives included, lands here, so target must then
                // be an f_2.
                f_2.e(target as f_2)
            }
        }
    }
}
