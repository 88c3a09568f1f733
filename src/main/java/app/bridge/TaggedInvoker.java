/*
 * Dispatches on a tag: the constructor stores a target and a tag. The execute, get and invoke
 * methods each switch on the tag, cast the target into the type that branch needs, and hand it,
 * with any argument, to a static helper or builder setter.
 */
package app.bridge;

import android.content.Context;

import io.bidmachine.BidMachine;
import io.bidmachine.Executable;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.utils.lazy.LazyValue;

public final class TaggedInvoker implements LazyValue, Executable, ListenerSet.Event {
    public final int tag;
    public final Object target;

    public TaggedInvoker(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override // io.bidmachine.Executable
    public void execute(Object value) {
        int tag = this.tag;
        Object target = this.target;
        // Tag 3 stores the value as the device timezone string. Any other tag reads the target as
        // PrivacySheetParams and the value as an Android Context.
        switch (tag) {
            case 3:
                ((Device.Builder) target).setTimezone((String) value);
                return;
            default:
                io.bidmachine.ads.networks.mraid.e_2.b((PrivacySheetParams) target, (Context) value);
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        int tag = this.tag;
        Object target = this.target;
        // Tags 0 to 2 each have their own helper, and tag 2 expects a boxed Boolean target. Every
        // other tag falls through to the InternalAd branch.
        switch (tag) {
            case 0:
                return AdaptiveRenderingParamsKt.a((Rendering.CacheType) target);
            case 1:
                return io.bidmachine.f_2.d_2.f((io.bidmachine.f_2) target);
            case 2:
                return BidMachine.d((Boolean) target);
            default:
                return InternalAd.f((InternalAd) target);
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        int tag = this.tag;
        Object target = this.target;
        // Only tag 6 treats the target as player state. Otherwise the target must itself be an
        // x_2.d_2 instance.
        switch (tag) {
            case 6:
                SimpleBasePlayer.H((SimpleBasePlayer.State) target, (Player.Listener) listener);
                return;
            default:
                x_2.d_2.h((x_2.d_2) target, (Player.Listener) listener);
                return;
        }
    }
}
