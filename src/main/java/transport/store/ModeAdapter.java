/*
 * Bundles several single-method interface implementations in one class and picks behaviour by the
 * int mode given at construction. apply, get and d switch on mode, while getInterpolation and
 * evaluate ignore it; the static computeMapEntrySize helper uses no instance state.
 */
package transport.store;

import animation.FloatInterpolator;

import android.database.Cursor;
import android.os.Bundle;

import app.gps.TopicsManager;

import crashshield.CrashShield;

import com.explorestack.protobuf.CodedOutputStream;
import com.explorestack.protobuf.MapEntry;
import com.facebook.internal.k_2;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.core.Utils;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import config.ConfigListener;

public final class ModeAdapter implements
        SQLiteEventStore.DatabaseFunction,
        FloatInterpolator,
        LazyValue,
        CheckedFunction,
        k_2.a_2,
        ConfigListener,
        Id3Decoder.FramePredicate {

    public final int mode;

    public ModeAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Sets the entry's value on the supplied builder, builds the message, and adds its encoded
     * size under fieldNumber to baseSize; the builder's previous value is overwritten.
     */
    public static int computeMapEntrySize(Map.Entry entry, MapEntry.Builder builder, int fieldNumber, int baseSize) {
        return CodedOutputStream.computeMessageSize(fieldNumber, builder.setValue(entry.getValue()).build()) + baseSize;
    }

    @Override
    public Object apply(Object input) {
        // Mode 0 reports whether a cursor has any rows, mode 3 passes a string to
        // RegistryXmlParser.b, and every other mode reads a timeline window from a Bundle; an
        // input of the wrong type throws ClassCastException.
        switch (mode) {
            case 0:
                return ((Cursor) input).getCount() > 0;
            case 3:
                return RegistryXmlParser.b((String) input);
            default:
                return Timeline.Window.fromBundle((Bundle) input);
        }
    }

    @Override
    public Object get() {
        // Only mode 2 returns rendering params; every other mode returns the result of Utils.c().
        switch (mode) {
            case 2:
                AdaptiveRenderingParams params = AdaptiveRenderingParams.g();
                return params;

            default:
                String value = Utils.c();
                return value;
        }
    }

    @Override
    public void d(boolean enabled) {
        // Acts only when enabled is true and CrashShield has not disabled TopicsManager; a
        // throwable from setting the flag goes to CrashShield instead of propagating, and false
        // leaves the flag unchanged.
        if (enabled) {
            AtomicBoolean started = TopicsManager.started;
            if (!CrashShield.isDisabled(TopicsManager.class)) {

                try {
                    TopicsManager.started.set(true);
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, TopicsManager.class);
                }

            }
        }
    }

    @Override
    public float getInterpolation(float input) {
        // Identity interpolation: 0.25 maps to 0.25.
        return input;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
    }
}
