/*
 * Acts as a tagged adapter that also serves as a container factory, a seek timestamp converter and
 * a runnable. The switching methods pick a branch by tag and cast the target to match it. The c,
 * run and timeUsToTargetTime methods ignore the tag, each with its own fixed target type.
 */
package app.bridge;

import B7.x_2;
import B7.y_2;

import android.content.Context;
import android.view.View;

import io.bidmachine.Executable;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.K_2;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;
import io.bidmachine.z_2;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaggedRunnable implements LazyValue, B7.d_2, BinarySearchSeeker.SeekTimestampConverter, ThrowableRunnable, Executable, ListenerSet.Event {
    public final int tag;
    public final Object target;

    public TaggedRunnable(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Gathers five values from the container in constructor-argument order: a Context, the result
     * of c() on the w7.e_2 entry, a lookup built with x_2.a for J7.f_2, a lookup for R7.g_2, and
     * an Executor obtained by passing the target to container.c. A wrongly typed entry fails at
     * its cast.
     */
    @Override // B7.d_2
    public Object c(y_2 container) {
        return new J7.e_2(container.a(Context.class), ((w7.e_2) container.a(w7.e_2.class)).c(), container.b(x_2.a(J7.f_2.class)), container.f(R7.g_2.class), (Executor) container.c((x_2) this.target));
    }

    @Override // io.bidmachine.Executable
    public void execute(Object value) {
        int tag = this.tag;
        Object target = this.target;
        // There are three possible targets. Tag 6 uses a device builder, tag 9 uses
        // PrivacySheetParams with the value as an Android Context, and every other tag uses a
        // HashSet of views.
        switch (tag) {
            case 6:
                ((com.explorestack.protobuf.adcom.Context.Device.Builder) target).setHwv((String) value);
                return;
            case 9:
                io.bidmachine.ads.networks.mraid.j_2.b((PrivacySheetParams) target, (Context) value);
                return;
            default:
                ((HashSet) target).add((View) value);
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        int tag = this.tag;
        Object target = this.target;
        // Tags 0, 4, 7 and 8 each cast the target to their own type. Any other tag treats the
        // target as a String.
        switch (tag) {
            case 0:
                return AdaptiveRenderingParamsKt.f((Rendering.Orientation) target);
            case 4:
                return io.bidmachine.f_2.d_2.n((io.bidmachine.f_2) target);
            case 7:
                return io.bidmachine.ads.networks.gam.h_2.a((NetworkAdUnit) target);
            case 8:
                return InternalAd.g((InternalAd) target);
            default:
                return VisibilityTrackerImpl.e((String) target);
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        int tag = this.tag;
        Object target = this.target;
        // Tags 11 and 12 send player data to a Player.Listener, with tag 12 taking a raw List
        // target. Other tags need an EventTime target and an AnalyticsListener.
        switch (tag) {
            case 11:
                io.bidmachine.media3.exoplayer.x_2.i((K_2) target, (Player.Listener) listener);
                return;
            case 12:
                io.bidmachine.media3.exoplayer.x_2.d_2.g((List) target, (Player.Listener) listener);
                return;
            default:
                DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) target, (AnalyticsListener) listener);
                return;
        }
    }

    @Override // io.bidmachine.utils.ThrowableRunnable
    public void run() {
        z_2.d((Context) this.target);
    }

    /**
     * The target must be FlacStreamMetadata. getSampleNumber scales microseconds by the sample
     * rate, so at 44100 Hz a timeUs of 2,000,000 gives sample 88200, clamped to the stream's
     * sample range.
     */
    @Override // io.bidmachine.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
