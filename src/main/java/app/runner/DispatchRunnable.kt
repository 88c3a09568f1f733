/*
 * Runs one of five unrelated deferred actions, chosen by kind. target, payload and extra are cast
 * to whatever the chosen branch needs, so a mismatched type fails with a ClassCastException when
 * run. Kinds 0 to 3 forward to library helpers. Any other kind runs the EmojiCompat branch, which
 * starts loading on the given executor and reports any failure to the callback.
 */
package app.runner

import Y.d_2
import Y.s_2
import Y.y_2

import android.content.Context
import android.view.ActionMode

import androidx.emoji2.text.EmojiCompatInitializer
import androidx.emoji2.text.c
import androidx.emoji2.text.e_2

import com.applovin.impl.h_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications

import io.bidmachine.util.Executable
import io.bidmachine.util.appintents.IntentUtilsKt

import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.r_2

class DispatchRunnable(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> IntentUtilsKt.a(target as Context, payload as String, extra as Executable)
            1 -> {
                val actionMode: ActionMode? = (target as d_2).a.startActionMode(s_2(payload as y_2), 1)
                r_2.a(target.h, actionMode)
                // When no action mode comes back, the extra object is closed.
                if (actionMode == null) {
                    (extra as d_2.b_2).close()
                }
            }
            2 -> MaxAdViewImpl.m(target as MaxAdViewImpl, payload as com.applovin.impl.mediation.ads.a_2.a_3, extra as h_2)
            3 -> EventListenerNotifications.b(payload as EventListener, target as EventListenerNotifications, extra as Throwable)
            else -> {
                val loader = target as EmojiCompatInitializer.b_2
                val callback = payload as c.h_2
                val threadPoolExecutor = extra as ThreadPoolExecutor
                try {
                    val config = androidx.emoji2.text.a_2.a(loader.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = config.a as e_2.b_2
                    // The executor is assigned while holding fontLoader.d as the lock.
                    synchronized(fontLoader.d) { fontLoader.f = threadPoolExecutor }
                    config.a.a(androidx.emoji2.text.d_2(callback, threadPoolExecutor))
                } catch (th: Throwable) {
                    callback.a(th)
                    threadPoolExecutor.shutdown()
                }
            }
        }
    }
}
