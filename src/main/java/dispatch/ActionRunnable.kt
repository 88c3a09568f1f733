/*
 * Pairs a target object with an opcode so that one Runnable type can carry several different
 * deferred calls. On run, obj is cast to the type that opcode expects and a single call is made on
 * it. A wrong type for the opcode fails with ClassCastException, and any opcode other than 0
 * through 5 falls to the last branch.
 */
package dispatch

import android.content.Context
import androidx.compose.ui.platform.AndroidComposeView
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider
import io.bidmachine.rendering.ad.view.AdView
import profileinstall.ProfileExecutor

// Runs one of several deferred actions on obj, selected by opcode.
class ActionRunnable(@JvmField val obj: Any?, @JvmField val opcode: Int) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> AdView.q(this.obj as AdView)
            1 -> (this.obj as AppBackgroundAwareHandler.a).`this$0`.pauseAction()
            2 -> VungleThreadPoolExecutor.a(this.obj as VungleThreadPoolExecutor)
            3 -> {
                // Clears C0, then requires u0 to be non-null and to hold actionMasked 10, which is
                // MotionEvent's ACTION_HOVER_EXIT. Otherwise it throws before K is called.
                val view = this.obj as AndroidComposeView
                view.C0 = false

                val event = view.u0!!
                check(event.actionMasked == 10) {
                    "The ACTION_HOVER_EXIT event was not cleared."
                }
                view.K(event)
            }
            4 -> {
                val profile = ProfileExecutor()
                val op = androidx.profileinstaller.c.a
                androidx.profileinstaller.c.b(this.obj as Context, profile, op, false)
            }
            5 -> InternalGAMAd.d(this.obj as InternalGAMAd)
            else -> CompositingVideoSinkProvider.b(this.obj as CompositingVideoSinkProvider)
        }
    }
}
