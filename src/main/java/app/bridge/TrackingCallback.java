/*
 * Binds one captured object and turns each interface call into a call on a static helper or on the
 * captured object itself. get, execute and invoke pick a target by variant. a, onProgress,
 * onVisibilityChanged and test always use one fixed target. Every path casts captured without
 * checking, so its type must match whichever branch runs.
 */
package app.bridge;

import com.applovin.impl.h3_2;
import com.applovin.impl.j3_2;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.ub.UbId;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.Executable;
import io.bidmachine.NetworkConfig;
import io.bidmachine.X_2;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.iab.mraid.MraidWebView;
import io.bidmachine.iab.utils.VisibilityTracker;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.datasource.cache.CacheWriter;
import io.bidmachine.media3.exoplayer.K_2;
import io.bidmachine.media3.exoplayer.offline.ProgressiveDownloader;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.lazy.LazyValue;

public final class TrackingCallback implements LazyValue, h3_2.a_2, Predicate, Executable, VisibilityTracker.Callback, ListenerSet.Event, CacheWriter.ProgressListener, io.bidmachine.util.Executable {
    // Selects which callback body each interface method runs.
    public final int variant;
    public final Object captured;

    public TrackingCallback(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Variants 0, 4 and 5 select their own factories; every other variant reads captured as a
        // NetworkConfig for X_2.e.
        switch (this.variant) {
            case 0:
                return AdaptiveRenderingParamsKt.g((Rendering.Image.ScaleType) this.captured);
            case 4:
                return io.bidmachine.i_2.c((io.bidmachine.f_2) this.captured);
            case 5:
                return BidMachineFetcher.b((AdRequest) this.captured);
            default:
                return X_2.e((NetworkConfig) this.captured);
        }
    }

    @Override // com.applovin.impl.h3_2.a_2
    public final Object a(Object obj) {
        // The captured Long stays fixed across calls, while each call supplies the second Long.
        return j3_2.c((Long) this.captured, (Long) obj);
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        // Variant 6 unboxes the argument, so a null Boolean throws NullPointerException. Any other
        // variant hands the argument to the captured controller's i method.
        switch (this.variant) {
            case 6:
                ((Device.Builder) this.captured).setDnd(((Boolean) obj).booleanValue());
                return;
            default:
                ((io.bidmachine.rendering.internal.controller.b_2) this.captured)
                        .i((io.bidmachine.rendering.internal.controller.e_2) obj);
                return;
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Variants 9 and 10 route to SimpleBasePlayer helpers, with captured read as state or as
        // metadata. Any other variant passes captured as K_2 to x_2.f.
        switch (this.variant) {
            case 9:
                SimpleBasePlayer.p((SimpleBasePlayer.State) this.captured, (Player.Listener) obj);
                return;
            case 10:
                SimpleBasePlayer.g0((MediaMetadata) this.captured, (Player.Listener) obj);
                return;
            default:
                x_2.f((K_2) this.captured, (Player.Listener) obj);
                return;
        }
    }

    @Override // io.bidmachine.media3.datasource.cache.CacheWriter.ProgressListener
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // All three byte counts are passed on unchanged, with the captured downloader as the first
        // argument.
        ProgressiveDownloader.a((ProgressiveDownloader) this.captured, requestLength, bytesCached, newBytesCached);
    }

    @Override // io.bidmachine.iab.utils.VisibilityTracker.Callback
    public final void onVisibilityChanged(boolean visible) {
        // Each visibility change is forwarded along with the captured web view.
        MraidWebView.a((MraidWebView) this.captured, visible);
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public final boolean test(Object obj) {
        // Checks the given markup against the captured id through UbCache.b, so the predicate can
        // filter markup by a single id.
        return UbCache.b((UbId) this.captured, (AdMarkup) obj);
    }
}
