/*
 * Adapts one captured object to several callback interfaces and picks the behaviour by an integer
 * tag that is fixed at construction. Every method except onExecuted switches on the tag. It casts
 * the shared target, and the call's argument, to the types that branch expects, then forwards them
 * to a static helper or a builder setter. Any tag not named as a case falls to the default branch,
 * so a tag and target that do not fit that branch fail with a ClassCastException at the cast.
 */
package app.bridge;

import android.view.View;

import com.applovin.impl.v4_2;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.Executable;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.concurrent.CountDownLatch;

public final class MultiTagCallback implements LazyValue, v.a_2, Executable, NetworkRegistry.c, u7.e_2, ListenerSet.Event, p7.e_2, io.bidmachine.util.Executable {
    /**
     * Each switching method reads this to choose its branch, and any value other than that
     * method's case label goes to the default.
     */
    public final int tag;
    public final Object target;

    /**
     * Arguments arrive in target-then-tag order, the reverse of the field declarations.
     */
    public MultiTagCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override // v.a_2
    public Object apply(Object input) {
        int tag = this.tag;
        Object target = this.target;
        // Tag 1 passes the target as a b_2 and the input as a v4_2. Every other tag, including 0,
        // treats the target as an AnalyticsCollector and the input as a Clock.
        switch (tag) {
            case 1:
                return com.applovin.impl.sdk.ad.b_2.K((com.applovin.impl.sdk.ad.b_2) target, (v4_2) input);
            default:
                return ExoPlayer.Builder.c((AnalyticsCollector) target, (Clock) input);
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                return AdaptiveRenderingParamsKt.e((Rendering.CacheType) target);
            default:
                return VisibilityTrackerImpl.h((View) target);
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 6:
                SimpleBasePlayer.l((SimpleBasePlayer.State) target, (Player.Listener) listener);
                return;
            default:
                x_2.d_2.c((CueGroup) target, (Player.Listener) listener);
                return;
        }
    }

    /**
     * Ignores the tag, and the target must be a CountDownLatch. Each call lowers its count by one
     * and releases threads waiting in await once the count reaches zero. Calls after that have no
     * effect.
     */
    @Override // io.bidmachine.util.Executable
    public void onExecuted() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override // io.bidmachine.Executable
    public void execute(Object value) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 2:
                ((Context.Device.Builder) target).setModel((String) value);
                return;
            default:
                io.bidmachine.rendering.internal.controller.b_2.q((io.bidmachine.rendering.internal.controller.b_2) target,
                        (io.bidmachine.rendering.internal.controller.e_2) value);
                return;
        }
    }
}
