/*
 * Binds one target and an integer type to several callback interfaces. get, execute and the
 * one-argument invoke choose their call by type, while evaluate, apply, test and the two-argument
 * invoke each make one fixed call. evaluate treats target as PiecewiseParams and passes it to
 * CurveTables.extendedTransfer, so the curve math is done there. The execute branches unbox
 * Integer or Float arguments before passing them to builder setters.
 */
package app.adapters;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.v4_2;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.BidToken;
import io.bidmachine.Executable;
import io.bidmachine.F_2;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import mappers.Mapper;

public final class FlowAdapter implements Curve, Predicate, Mapper, Executable, LazyValue, ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    // selects which wrapped call the shared interface methods dispatch to
    public final int type;
    public final Object target;

    public FlowAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public double evaluate(double x) {
        // the table read is kept; its value is unused
        float[] table = CurveTables.table;
        // The parameters and x pass through unchanged; nothing is clamped here.
        return CurveTables.extendedTransfer((PiecewiseParams) target, x);
    }

    @Override
    public Object get() {
        switch (type) {
            // Type 4 reads from a BidToken target; all other types use the gam_dynamic helper.
            case 4:
                return F_2.b_2.a((BidToken) target);
            default:
                return io.bidmachine.ads.networks.gam_dynamic.v_2.g((io.bidmachine.ads.networks.gam_dynamic.v_2) target);
        }
    }

    @Override
    public void execute(Object value) {
        switch (type) {
            case 3:
                io.bidmachine.f_2.d_2.l((BMError) target, (AdProcessCallback) value);
                break;
            case 5:
                ((InitRequest.AndroidPlatformData.Builder) target).setMinApiLevel(((Integer) value).intValue());
                break;
            default:
                ((ContextualData.ImpressionData.Builder) target).setImwp(((Float) value).floatValue());
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (type) {
            // Type 8 notifies a Player.Listener from a SimpleBasePlayer.State; every other type
            // sends an analytics event time to an AnalyticsListener.
            case 8:
                SimpleBasePlayer.D((SimpleBasePlayer.State) target, (Player.Listener) listener);
                break;
            default:
                DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) target, (AnalyticsListener) listener);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        return b_2.d((b_2) target, (v4_2) obj);
    }

    @Override
    public boolean test(Object obj) {
        return AppConfigChecker.a((AppConfigChecker) target, (String) obj);
    }

    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        x_2.B((x_2) target, (Player.Listener) listener, flagSet);
    }
}
