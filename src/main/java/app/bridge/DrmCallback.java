/*
 * Binds one captured object and forwards each interface call to a static helper or a builder
 * setter. Only invoke consults the variant; the other methods always cast captured to their own
 * fixed type. An instance therefore works only with the interface whose cast matches the object it
 * was built with.
 */
package app.bridge;

import app.sms.ui.ResultHandler;

import io.bidmachine.Executable;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt;
import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.K_2;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.lazy.LazyValue;

public final class DrmCallback implements LazyValue, k.b_2, Executable, ListenerSet.Event, Consumer {
    // Selects which callback body invoke runs.
    public final int variant;
    public final Object captured;

    public DrmCallback(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // k.b_2
    public final void b(Object obj) {
        ((ResultHandler) this.captured).invoke((k.a_2) obj);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Variant 3 forwards captured as K_2 to x_2.r; any other value treats it as DeviceInfo and
        // passes it to x_2.d_2.d.
        switch (this.variant) {
            case 3:
                x_2.r((K_2) this.captured, (Player.Listener) obj);
                return;
            default:
                x_2.d_2.d((DeviceInfo) this.captured, (Player.Listener) obj);
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        return AdaptiveRenderingParamsKt.i((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) this.captured);
    }

    /**
     * Sets the device name on the captured builder. The argument must be a String or null.
     */
    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        ((Device.Builder) this.captured).setDevicename((String) obj);
    }

    @Override // io.bidmachine.media3.common.util.Consumer
    public final void accept(Object obj) {
        // The captured exception stays fixed while each call supplies a dispatcher, so one
        // instance can deliver the same error to every dispatcher it is applied to.
        DefaultDrmSession.a((Exception) this.captured, (DrmSessionEventListener.EventDispatcher) obj);
    }
}
