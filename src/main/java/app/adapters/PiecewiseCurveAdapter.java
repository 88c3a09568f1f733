/*
 * Binds a target and an integer type to several callback and listener interfaces; get and execute
 * switch on type, and the other methods each make one fixed call. evaluate reads target as
 * PiecewiseParams for a two-piece curve without the linear and power offsets that
 * OffsetCurveAdapter adds. test treats target as a String and compares it with the argument.
 */
package app.adapters;

import android.content.Context;

import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.AdRequest;
import io.bidmachine.BuildInfo;
import io.bidmachine.Executable;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.utils.lazy.LazyValue;

import app.functions.OneArgFunction;
import callbacks.ValueCallback;
import state.MutableBooleanState;

public final class PiecewiseCurveAdapter implements Curve, Predicate, ValueCallback, LazyValue, Executable, ListenerSet.Event, ExoPlayerImplInternal.PlaybackInfoUpdateListener {
    // selects which wrapped call the shared interface methods dispatch to
    public final int type;
    public final Object target;

    public PiecewiseCurveAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The function is read from the state on each call, so whatever function the state holds at
     * that moment is the one invoked; a value that is not a OneArgFunction fails the cast.
     */
    @Override
    public void onValue(Object obj) {
        ((OneArgFunction) ((MutableBooleanState) target).getValue()).invoke(obj);
    }

    @Override
    public double evaluate(double x) {
        // With threshold 0.5, scale 2, offset 0 and exponent 2, x = 0.5 gives 1. With linearSlope
        // 4, x = 0.25 gives 1, and x = 0 gives 0 because the linear piece has no offset.
        if (x >= ((PiecewiseParams) target).threshold) {
            return Math.pow((((PiecewiseParams) target).scale * x) + ((PiecewiseParams) target).offset, ((PiecewiseParams) target).exponent);
        }
        return ((PiecewiseParams) target).linearSlope * x;
    }

    @Override
    public Object get() {
        switch (type) {
            // Type 3 needs an f_2 target and type 4 an Android Context; any other type reads from
            // the displays helper.
            case 3:
                return AdRequest.f((io.bidmachine.f_2) target);
            case 4:
                return BuildInfo.a((Context) target);
            default:
                return io.bidmachine.displays.c.a_2.a((io.bidmachine.displays.c.a_2) target);
        }
    }

    @Override
    public void execute(Object obj) {
        switch (type) {
            case 5:
                ((InitRequest.AndroidPlatformData.Builder) target).setKotlinVersion((String) obj);
                break;
            default:
                ((ContextualData.ImpressionData.Builder) target).setWp(((Float) obj).floatValue());
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.f((SimpleBasePlayer.State) target, (Player.Listener) listener);
    }

    @Override
    public void onPlaybackInfoUpdate(ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate) {
        x_2.u((x_2) target, playbackInfoUpdate);
    }

    @Override
    public boolean test(Object obj) {
        // String.equals returns false for a null argument, while a null target throws
        // NullPointerException.
        return ((String) target).equals((String) obj);
    }
}
