/*
 * Binds a target and an integer type to several callback interfaces; get, execute, apply and test
 * switch on type, while evaluate and invoke each make one fixed call. evaluate reads target as
 * PiecewiseParams and delegates to CurveTables.transfer rather than to the extendedTransfer that
 * FlowAdapter uses. The single target must match the class that each chosen branch casts it to, or
 * the call throws ClassCastException.
 */
package app.adapters;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import io.bidmachine.Executable;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import mappers.Mapper;
import transforms.Transform;

public final class ResultAdapter implements Curve, Transform, Predicate, Mapper, LazyValue, Executable, ListenerSet.Event {
    // selects which wrapped call the shared interface methods dispatch to
    public final int type;
    public final Object target;

    public ResultAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public double evaluate(double x) {
        // the table read is kept; its value is unused
        float[] table = CurveTables.table;
        return CurveTables.transfer((PiecewiseParams) target, x);
    }

    @Override
    public Object get() {
        switch (type) {
            // Type 6 reads from a BMError target; all other types use the gam_dynamic helper.
            case 6:
                return io.bidmachine.f_2.d_2.h((BMError) target);
            default:
                return io.bidmachine.ads.networks.gam_dynamic.v_2.a((io.bidmachine.ads.networks.gam_dynamic.v_2) target);
        }
    }

    @Override
    public void execute(Object obj) {
        switch (type) {
            case 7:
                ((Device.Builder) target).setCpuname((String) obj);
                break;
            default:
                ((ContextualData.ImpressionData.Builder) target).setImd(((Integer) obj).intValue());
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.u((SimpleBasePlayer.State) target, (Player.Listener) listener);
    }

    @Override
    public Object apply(Object obj) {
        switch (type) {
            // Type 1 lets the FragmentedMp4Extractor target modify a Track. Type 3 and every other
            // type pass a v4_2 argument, each to a different helper.
            case 1:
                return ((FragmentedMp4Extractor) target).modifyTrack((Track) obj);
            case 3:
                return b_2.g((b_2) target, (v4_2) obj);
            default:
                return AppLovinNativeAdImpl.a((AppLovinNativeAdImpl) target, (v4_2) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (type) {
            // Type 2 checks a Class against the AppConfigChecker target; any other type checks a
            // Tracking entry with the VastEventTracker target.
            case 2:
                return AppConfigChecker.b((AppConfigChecker) target, (Class) obj);
            default:
                return VastEventTracker.b((VastEventTracker) target, (Tracking) obj);
        }
    }
}
