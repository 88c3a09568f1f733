/*
 * Binds one captured object and routes each interface call to a static helper or a setter,
 * choosing by variant where one interface has several targets. The variant values are split across
 * methods: get reads 0, apply reads 3 and 4, execute reads 7 and 8, and invoke reads 10. A method
 * called with another method's variant runs its default branch on the same captured object. e,
 * onConnectionStateChanged and test ignore the variant and always cast captured to one fixed type.
 */
package app.bridge;

import N0.t_2;
import N0.w_2;

import com.applovin.impl.q2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.smaato.sdk.core.network.ConnectionStatusWatcher;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.Executable;
import io.bidmachine.O_2;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.c0_2;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.lazy.LazyValue;

public final class DispatchCallback implements LazyValue, Predicate, N0.i_2, v.a_2, Executable, ListenerSet.Event, ConnectionStatusWatcher.Callback {
    // Selects which callback body each interface method runs.
    public final int variant;
    /**
     * Bound at construction and cast separately in each method, so its type has to fit whichever
     * branch runs.
     */
    public final Object captured;

    public DispatchCallback(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Only variant 0 reads captured as a layout anchor; every other value treats it as
        // io.bidmachine.f_2.
        switch (this.variant) {
            case 0:
                return AdaptiveRenderingParams.l((Rendering.Phase.ViewComponent.Layout.Constraint.Anchor) this.captured);
            default:
                return io.bidmachine.f_2.d_2.m((io.bidmachine.f_2) this.captured);
        }
    }

    @Override // v.a_2
    public final Object apply(Object obj) {
        int variant = this.variant;
        Object captured = this.captured;
        // Variants 3 and 4 pick q2_2.t and b_2.x. Any other value, such as 0, passes captured as
        // t_2 to AppLovinNativeAdImpl.v.
        switch (variant) {
            case 3:
                return q2_2.t((q2_2) captured, (v4_2) obj);
            case 4:
                return com.applovin.impl.sdk.ad.b_2.x((com.applovin.impl.sdk.ad.b_2) captured, (v4_2) obj);
            default:
                return AppLovinNativeAdImpl.v((t_2) captured, (v4_2) obj);
        }
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        int variant = this.variant;
        Object captured = this.captured;
        // Variant 7 sets the CPU vendor from a String argument, and 8 reports a store load
        // success. Any other variant hands captured and the raw argument to c0_2.b.
        switch (variant) {
            case 7:
                ((Device.Builder) captured).setCpuvendor((String) obj);
                return;
            case 8:
                ((O_2.d_2) captured).onLoadFromStoreSuccess((O_2.b_2) obj);
                return;
            default:
                c0_2.b((ContextualData.ImpressionData.Builder) captured, obj);
                return;
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int variant = this.variant;
        Object captured = this.captured;
        // Variant 10 reads captured as player state; any other value reads it as track selection
        // parameters.
        switch (variant) {
            case 10:
                SimpleBasePlayer.e((SimpleBasePlayer.State) captured, (Player.Listener) obj);
                return;
            default:
                x_2.k((TrackSelectionParameters) captured, (Player.Listener) obj);
                return;
        }
    }

    @Override // N0.i_2
    public final double e(double value) {
        float[] table = N0.e_2.a;
        return N0.e_2.b((w_2) this.captured, value);
    }

    @Override // com.smaato.sdk.core.network.ConnectionStatusWatcher.Callback
    public final void onConnectionStateChanged() {
        NetworkStateMonitor.a((NetworkStateMonitor) this.captured);
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public final boolean test(Object obj) {
        // Compares the captured string with the argument, ignoring case. A null argument returns
        // false, and a null captured string throws NullPointerException.
        return ((String) this.captured).equalsIgnoreCase((String) obj);
    }
}
