/*
 * Wraps one captured object and forwards each interface call to a static function, with that
 * object as the first argument. The variant only matters for get and execute. a and invoke always
 * cast captured to one fixed type, so an instance only works with the interface whose cast matches
 * the object it was built with.
 */
package app.bridge;

import com.applovin.impl.p0_2;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.BidMachineFetcher;
import io.bidmachine.Executable;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.K_2;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class CallbackHolder implements LazyValue, p0_2.c, Executable, ListenerSet.Event {
    // Selects which callback body get and execute run.
    public final int variant;
    /**
     * Bound at construction. Its runtime type must match what the running branch casts it to, or a
     * ClassCastException follows.
     */
    public final Object captured;

    public CallbackHolder(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // com.applovin.impl.p0_2.c
    public final void a(p0_2.b_2 entry) {
        p0_2.c((p0_2) this.captured, entry);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        x_2.n((K_2) this.captured, (Player.Listener) obj);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Variants 0 and 3 select their own factories; any other value, including 1 and 2, falls
        // through to GAMLoader.c.
        switch (this.variant) {
            case 0:
                return AdaptiveRenderingParamsKt.b((Rendering.Phase.Event.Task.TaskName) this.captured);
            case 1:
            default:
                return GAMLoader.c((InternalGAMAd) this.captured);
            case 3:
                return BidMachineFetcher.a((AdRequest) this.captured);
        }
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        // Variant 2 passes the captured error and the callback argument to d_2.j. Every other
        // variant treats captured as a Device.Builder and sets the headset name from the argument.
        switch (this.variant) {
            case 1:
            default:
                ((Device.Builder) this.captured).setHeadsetname((String) obj);
                return;
            case 2:
                io.bidmachine.f_2.d_2.j((BMError) this.captured, (AdProcessCallback) obj);
                return;
        }
    }
}
