/*
 * Wraps one target with an int tag and exposes it through seven interfaces. The execute, get and
 * invoke methods switch on the tag. The test, createProgressiveMediaExtractor, create and run
 * methods ignore it and each cast the target to one fixed type, so a single instance only works
 * through the methods whose expected target type matches what it was built with. Wrong pairings
 * show up as a ClassCastException at the cast, not at construction.
 */
package app.bridge;

import com.explorestack.protobuf.adcom.Context;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.vast.model.Tracking;

import io.bidmachine.D_2;
import io.bidmachine.Executable;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.A_2;
import io.bidmachine.media3.exoplayer.B_2;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaSource;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.nativead.view.NativeMediaView;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashSet;

public final class TaggedPredicate implements LazyValue, Predicate, ThrowableRunnable, Executable, ListenerSet.Event, A_2.a_2, ProgressiveMediaExtractor.Factory {
    public final int tag;
    public final Object target;

    public TaggedPredicate(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Returns true only when the tracking is absent from the target's b collection, so items
     * already held there are filtered out.
     */
    @Override // com.smaato.sdk.core.util.fi.Predicate
    public boolean test(Object item) {
        Tracking tracking = (Tracking) item;
        return !((com.smaato.sdk.video.vast.tracking.b_2) this.target).b.contains(tracking);
    }

    @Override // io.bidmachine.Executable
    public void execute(Object value) {
        int tag = this.tag;
        Object target = this.target;
        // Tag 3 writes the value as the device language. Any other tag adds the value to a HashSet
        // target, where adding a view that is already present leaves the set unchanged.
        switch (tag) {
            case 3:
                ((Context.Device.Builder) target).setLang((String) value);
                return;
            default:
                ((HashSet) target).add((NativeMediaView) value);
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        int tag = this.tag;
        Object target = this.target;
        // Tag 0 expects an orientation and tag 4 an InternalGAMAd. Any other tag expects an
        // InternalAd.
        switch (tag) {
            case 0:
                return AdaptiveRenderingParamsKt.h((Rendering.Orientation) target);
            case 4:
                return InternalGAMAd.f((InternalGAMAd) target);
            default:
                return InternalAd.c((InternalAd) target);
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        int tag = this.tag;
        Object target = this.target;
        // Tag 6 expects player state with a Player.Listener. Every other tag instead expects an
        // analytics EventTime with an AnalyticsListener.
        switch (tag) {
            case 6:
                SimpleBasePlayer.A((SimpleBasePlayer.State) target, (Player.Listener) listener);
                return;
            default:
                DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime) target, (AnalyticsListener) listener);
                return;
        }
    }

    /**
     * The target must be an ExtractorsFactory, and the player id is passed through unchanged.
     */
    @Override // io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    /**
     * The target must be the ExoPlayerImplInternal, and info and offset reach its static helper as
     * given.
     */
    @Override // io.bidmachine.media3.exoplayer.A_2.a_2
    public A_2 create(B_2 info, long offset) {
        return ExoPlayerImplInternal.b((ExoPlayerImplInternal) this.target, info, offset);
    }

    @Override // io.bidmachine.utils.ThrowableRunnable
    public void run() {
        D_2.a((android.content.Context) this.target);
    }
}
