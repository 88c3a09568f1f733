/*
 * Applies the same tagged-adapter pattern: one target object plus an int tag. The get and invoke
 * methods switch on the tag. The apply and execute methods ignore it and always cast the target to
 * one fixed type, so they only work on instances built with that kind of target.
 */
package app.bridge;

import io.bidmachine.Executable;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.K_2;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.lazy.LazyValue;

import org.json.JSONArray;

public final class TaggedDispatcher implements LazyValue, v.a_2, Executable, ListenerSet.Event {
    public final int tag;
    public final Object target;

    public TaggedDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override // v.a_2
    public Object apply(Object input) {
        return com.applovin.impl.sdk.ad.b_2.B((com.applovin.impl.sdk.ad.b_2) this.target, (JSONArray) input);
    }

    @Override // io.bidmachine.Executable
    public void execute(Object value) {
        // Unboxing throws a NullPointerException when value is null, before the builder is
        // touched.
        boolean booleanValue = ((Boolean) value).booleanValue();
        ((Device.Builder) this.target).setRingmute(booleanValue);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        int tag = this.tag;
        Object target = this.target;
        // Tags 0 and 2 each have their own helper, and any other tag treats the target as a
        // NetworkAdUnit.
        switch (tag) {
            case 0:
                return AdaptiveRenderingParamsKt.d((Rendering.Phase.ViewComponent.ViewComponentType) target);
            case 2:
                return io.bidmachine.f_2.d_2.d((io.bidmachine.f_2) target);
            default:
                return io.bidmachine.ads.networks.gam.h_2.c((NetworkAdUnit) target);
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        int tag = this.tag;
        Object target = this.target;
        // ListenerSet calls this once per registered listener, so the same target reaches every
        // Player.Listener. Tags 5 and 6 choose dedicated branches, and anything else expects a
        // Metadata target.
        switch (tag) {
            case 5:
                SimpleBasePlayer.Z((SimpleBasePlayer.State) target, (Player.Listener) listener);
                return;
            case 6:
                x_2.z((K_2) target, (Player.Listener) listener);
                return;
            default:
                x_2.d_2.f((Metadata) target, (Player.Listener) listener);
                return;
        }
    }
}
