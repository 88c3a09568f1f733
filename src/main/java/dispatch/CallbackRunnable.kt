/*
 * Pairs a target object with an opcode so one Runnable type can carry several deferred callbacks;
 * on run, obj is cast for that opcode and a single call is made on it. A mismatched type throws
 * ClassCastException. Any opcode other than 0 through 10 hands obj to StreamHandler as an
 * InputStream.
 */
package dispatch

import android.content.Context
import com.applovin.impl.c2_2
import com.applovin.impl.sdk.f_2
import com.applovin.impl.y3_2
import com.facebook.appevents.y_2
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin
import crashguard.CrashGuard
import io.bidmachine.BidMachineAd
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.view.AdView
import java.io.InputStream
import streams.StreamHandler

// Runs one of several deferred callbacks on obj, selected by opcode.
class CallbackRunnable(@JvmField val obj: Any?, @JvmField val opcode: Int) : Runnable {

    override fun run() {
        when (opcode) {
            0 -> AdView.p(this.obj as AdView)
            1 -> c2_2.b(this.obj as c2_2)
            2 -> f_2.a(this.obj as f_2)
            3 -> (this.obj as com.applovin.impl.a_2).b()
            4 -> y3_2.o(this.obj as y3_2)
            5 -> {
                val data = this.obj as String
                // The whole step is skipped when CrashGuard reports y_2 disabled. Any Throwable
                // raised inside goes to CrashGuard.handleThrowable instead of reaching the thread
                // running this Runnable.
                if (!CrashGuard.isDisabled(y_2::class.java)) {
                    try {
                        // Runs y_2.a.b() before the write, but only while y_2.d.get() returns
                        // false.
                        if (!y_2.d.get()) {
                            y_2.a.b()
                        }
                        val prefs = y_2.c
                        val key = "com.facebook.appevents.UserDataStore.internalUserData"
                        // Data is stored under this fixed key and replaces whatever string the key
                        // held before.
                        prefs.edit().putString(key, data).apply()
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(t, y_2::class.java)
                    }
                }
            }
            6 -> (this.obj as com.google.android.material.timepicker.e_2).h()
            7 -> OMViewabilityPlugin.e(this.obj as Context)
            8 -> BidMachineAd.d.a(this.obj as BidMachineAd.d)
            9 -> FullScreenAd.j(this.obj as FullScreenAd)
            10 -> (this.obj as io.bidmachine.rendering.internal.view.f_2).removeAllViews()
            else -> StreamHandler.handle(this.obj as InputStream)
        }
    }
}
