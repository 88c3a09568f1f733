/*
 * Binds a target and an integer type to several callback interfaces; get, execute and apply switch
 * on type, while evaluate and invoke each make one fixed call. evaluate reads target as
 * PiecewiseParams and computes a two-piece curve: linear with an offset below the threshold, and a
 * power term with its own offset at or above it.
 */
package app.adapters;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.Executable;
import io.bidmachine.c0_2;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.lazy.LazyValue;

import mappers.Mapper;

import org.json.JSONArray;

public final class OffsetCurveAdapter implements Curve, Mapper, Executable, LazyValue, ListenerSet.Event {
    // selects which wrapped call the shared interface methods dispatch to
    public final int type;
    public final Object target;

    public OffsetCurveAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public double evaluate(double x) {
        // The threshold itself belongs to the power piece. With scale 2, offset 0, exponent 2 and
        // powerOffset 1, x = 0.5 at threshold 0.5 gives 1^2 + 1 = 2; with linearSlope 4 and
        // linearOffset 0.1, x = 0.25 gives 1.1.
        if (x >= ((PiecewiseParams) target).threshold) {
            return Math.pow((((PiecewiseParams) target).scale * x) + ((PiecewiseParams) target).offset, ((PiecewiseParams) target).exponent) + ((PiecewiseParams) target).powerOffset;
        }
        return (((PiecewiseParams) target).linearSlope * x) + ((PiecewiseParams) target).linearOffset;
    }

    @Override
    public Object get() {
        switch (type) {
            case 5:
                return io.bidmachine.ads.networks.gam_dynamic.v_2.b((io.bidmachine.ads.networks.gam_dynamic.v_2) target);
            default:
                return io.bidmachine.displays.c.a_2.b((io.bidmachine.displays.c.a_2) target);
        }
    }

    @Override
    public void execute(Object obj) {
        switch (type) {
            // Type 3 calls setUa with a String argument; every other type passes the raw argument
            // on to c0_2.c.
            case 3:
                ((Context.Device.Builder) target).setUa((String) obj);
                break;
            default:
                c0_2.c((ContextualData.ImpressionData.Builder) target, obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (type) {
            // Type 1 needs a v4_2 argument and a b_2 target; all other types need a JSONArray and
            // a native ad target.
            case 1:
                return b_2.e((b_2) target, (v4_2) obj);
            default:
                return AppLovinNativeAdImpl.x((AppLovinNativeAdImpl) target, (JSONArray) obj);
        }
    }

    @Override
    public void invoke(Object listener) {
        x_2.A((x_2) target, (Player.Listener) listener);
    }
}
