/*
 * Puts several unrelated conversions behind one apply method, picked by type, plus three static
 * helpers for span, log and builder work. apply returns boxed results, so a Float or a Boolean
 * comes back as an Object. execute ignores type and always asks the callback to process a fill ad.
 */
package app.ads2;

import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.MediaFileParser;

import app.imageloader.EventImportance2;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.media3.common.StreamKey;
import io.bidmachine.media3.common.TrackSelectionOverride;
import io.bidmachine.media3.common.util.Log;
import io.bidmachine.media3.extractor.mp4.Mp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;

public final class ObjectFunction implements CheckedFunction, app.adevents.AdEventParams, app.search.SearchViewModel2, Function, EventImportance2.Converter, Executable {
    // Selects the conversion performed by apply.
    public final int type;

    public ObjectFunction(int type) {
        super();
        this.type = type;
    }

    /**
     * Builds a new StyleSpan on each call, so separate ranges never share one span object.
     */
    public static void setSpan(int style, SpannableStringBuilder ssb, int start, int end, int flags) {
        ssb.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * Joins message and suffix before logging at warning level under tag; for example, "Bad track"
     * and " 3" are logged as "Bad track 3".
     */
    public static void logWarning(String message, String suffix, String tag) {
        Log.w(tag, new StringBuilder(message).append(suffix).toString());
    }

    /**
     * Appends text to the caller's builder in place and then logs everything the builder holds, so
     * text appended earlier is logged again.
     */
    public static void appendAndLog(StringBuilder builder, String text, GoogleMediationAdapter adapter) {
        builder.append(text);
        adapter.log(builder.toString());
    }

    @Override
    public final Object apply(Object value) {
        // Types 4, 5, 8, 9 and anything above 11 all fall through to FunctionUtils.c. Case 1 uses
        // Float.parseFloat, so "2.5" yields 2.5f, while a string that is not a number throws
        // NumberFormatException.
        switch(this.type) {
            case 0: {
                return MediaFileParser.d(((String)value));
            }
            case 1: {
                return Float.parseFloat(((String)value));
            }
            case 2: {
                return Mp4Extractor.c(((Track)value));
            }
            case 3: {
                return q2_2.y(((v4_2)value));
            }
            case 6: {
                // Autoboxed to Boolean because apply returns Object.
                return ((GoogleAdvertisingClientInfo)value).isLimitAdTrackingEnabled();
            }
            case 7: {
                return TextUtils.b(((UrlQuerySanitizer.ParameterValuePair)value));
            }
            case 10: {
                return StreamKey.fromBundle(((Bundle)value));
            }
            case 11: {
                return TrackSelectionOverride.fromBundle(((Bundle)value));
            }
        }

        return FunctionUtils.c(value);
    }

    @Override
    public final void execute(Object callback) {
        ((AdProcessCallback)callback).processFillAd();
    }
}
