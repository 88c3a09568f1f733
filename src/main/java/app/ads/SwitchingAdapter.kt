/*
 * One class serves several callback interfaces, with the constructor's value choosing which
 * converter apply uses; the other overrides ignore it. d starts the shared EventTracker singleton
 * under CrashGuard, and the companion holds small string, arithmetic, logging and error-reporting
 * helpers.
 */
package app.ads

import android.os.Bundle
import android.view.SurfaceView
import app.logging.Logger2
import app.mapping.Mapper
import app.safety.CrashGuard
import app.tracking.EventTracker
import app.transform.Transformer
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.explorestack.protobuf.MapField
import com.facebook.internal.k_2
import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.common.DebugViewProvider
import io.bidmachine.media3.common.Timeline
import io.bidmachine.utils.lazy.LazyValue
import rx.plugins.RxJavaPlugins

class SwitchingAdapter(@JvmField val `value`: Int) : LazyValue<Any?>, Mapper, k_2.a_2, DebugViewProvider, Transformer, OnCompleteListener<Any?> {
/**
 * Values 5 and 6 expect a v4_2 input and anything else a Bundle; an input of another type throws
 * ClassCastException.
 */
public override fun apply(input: Any?): Any? = when (`value`) {
    5 -> b_2.H(input as v4_2)
    6 -> AppLovinNativeAdImpl.u(input as v4_2)
    else -> Timeline.Period.fromBundle(input as Bundle)
}

public override fun d(enabled: Boolean) {
    if (enabled) {
        val tracker = EventTracker.INSTANCE
        // Tracking is skipped while CrashGuard flags EventTracker, and any throwable from enabling
        // or starting it goes to CrashGuard rather than to the caller.
        if (!CrashGuard.isCrashing(EventTracker::class.java)) {
            try {
                EventTracker.enabled = true
                tracker.start()
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, EventTracker::class.java)
            }
        }
    }
}

public override fun get(): Any? {
    return AdaptiveRenderingParams.i()
}

public override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
    return DebugViewProvider.a(width, height)
}

public companion object {
    @JvmStatic
    public fun appendLong(number: Long, text: String, result: StringBuilder): String {
        // The builder is appended to, not cleared, so its earlier content is returned too: "x"
        // with 5 and "s" gives "x5s".
        result.append(number)
        result.append(text)
        return result.toString()
    }

    @JvmStatic
    public fun concatWithNumbers(first: Int, second: Int, prefix: String, separator: String): String {
        return prefix + first + separator + second
    }

    @JvmStatic
    public fun appendChar(text: String, char: Char): String {
        return text + char
    }

    @JvmStatic
    public fun computeOffset(num1: Int, num2: Int, num3: Int, num4: Int): Int {
        // For example, (2 × 3 + 4) × 5 = 50; the Int arithmetic wraps on overflow.
        return (num1 * num2 + num3) * num4
    }

    @JvmStatic
    public fun entryIterator(field: MapField<*, *>): Iterator<*> {
        return field.map.entries.iterator()
    }

    @JvmStatic
    public fun logIntMessage(number: Int, message: String, tag: String) {
        zzea.zzf(tag, message + number)
    }

    @JvmStatic
    public fun reportError(error: Throwable) {
        RxJavaPlugins.getInstance().getErrorHandler().handleError(error)
    }
}

public override fun onComplete(task: Task<Any?>): Unit {
    // The task's result and success are not read; every completion logs the same text.
    Logger2.instance.log("Completed")
}
}
