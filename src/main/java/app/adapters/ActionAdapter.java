/*
 * Binds one target object to several single-method callback interfaces, so one class can stand in
 * for many small callbacks. The constructor stores the target and an integer type. get, execute
 * and the one-argument invoke switch on type to choose which helper or builder setter to call,
 * casting target and the argument to the classes that call needs. evaluate, apply, getScore, the
 * two-argument invoke and writeTo ignore type and each make one fixed call. Both fields are final,
 * so an instance can serve repeated calls unchanged.
 */
package app.adapters;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.adcom.Context;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor;

import io.bidmachine.Executable;
import io.bidmachine.F_2;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.K_2;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.sdk.Placement;
import io.bidmachine.protobuf.sdk.Session;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.OutputStream;

import mappers.Mapper;
import util.MathUtils;

public final class ActionAdapter implements Curve, Mapper, Request.Body, Executable, LazyValue, ListenerSet.Event, ListenerSet.IterationFinishedEvent, MediaCodecUtil.f_2 {
    // selects which wrapped call the shared interface methods dispatch to
    public final int type;
    /**
     * Each method casts this to the class its chosen call needs, so a target that does not match
     * the type raises ClassCastException only when that method is invoked.
     */
    public final Object target;

    public ActionAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public double evaluate(double x) {
        // The input, not the output, is clamped to [min, max] before the base curve sees it; with
        // min 0 and max 1, x = 1.5 is evaluated as baseEotf(1).
        return ((ScaledCurve) target).baseEotf.evaluate(MathUtils.clamp(x, ((ScaledCurve) target).min, ((ScaledCurve) target).max));
    }

    @Override
    public Object get() {
        switch (type) {
            // Type 6 reads from an InternalGAMAd target; every other type value falls to the
            // default branch and needs a VideoPlayerActivity.
            case 6:
                return InternalGAMAd.c((InternalGAMAd) target);
            default:
                return VideoPlayerActivity.a((VideoPlayerActivity) target);
        }
    }

    @Override
    public void execute(Object str) {
        switch (type) {
            // Type 3 passes the String to a helper, and type 4 sets it on a device builder; any
            // other type needs a Session.Context.Builder argument instead of a String.
            case 3:
                F_2.b((Placement.Builder) target, (String) str);
                break;
            case 4:
                ((Context.Device.Builder) target).setCarrier((String) str);
                break;
            default:
                ((Session.Builder) target).setContext((Session.Context.Builder) str);
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (type) {
            // Type 7 notifies the listener from a SimpleBasePlayer.State; every other type expects
            // a K_2 target.
            case 7:
                SimpleBasePlayer.m((SimpleBasePlayer.State) target, (Player.Listener) listener);
                break;
            default:
                x_2.s((K_2) target, (Player.Listener) listener);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        return b_2.w((b_2) target, (v4_2) obj);
    }

    @Override
    public int getScore(Object obj) {
        return MediaCodecUtil.b((Format) target, (MediaCodecInfo) obj);
    }

    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        SimpleBasePlayer.L((SimpleBasePlayer) target, (Player.Listener) listener, flagSet);
    }

    @Override
    public void writeTo(OutputStream outputStream) {
        LoggingInterceptor.a((byte[]) target, outputStream);
    }
}
