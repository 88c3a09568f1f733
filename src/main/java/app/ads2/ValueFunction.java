/*
 * Offers a few conversions through apply, picked by type, and a context lookup through getValue
 * that ignores type. Three static helpers handle string joining and number packing. apply returns
 * its boxed or Bundle results as Object.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.smaato.sdk.video.fi.CheckedFunction;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Tracks;

import java.util.HashMap;

public final class ValueFunction implements app.search.SearchViewModel2, app.adevents.AdEventParams, app.appinfo.AppInfoCollector.ValueSource, CheckedFunction {
    // Selects the conversion performed by apply.
    public final int type;

    public ValueFunction(int type) {
        super();
        this.type = type;
    }

    /**
     * Adds i to obj's hash code and multiplies the sum by i2 in int arithmetic, so large values
     * wrap around; for example, a hash of 5 with i of 2 and i2 of 31 gives 217. obj must not be
     * null.
     */
    public static int setColor(int i, int i2, Object obj) {
        return (obj.hashCode() + i) * i2;
    }

    /**
     * Plain concatenation in argument order, so "a", "b", "c" and "d" give "abcd".
     */
    public static String setAdColor(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * Color.rgb packs the three channels with full alpha; for example, 255, 0 and 0 store
     * 0xFFFF0000, boxed as an Integer, under key.
     */
    public static void putColor(int red, int green, int blue, HashMap map, String key) {
        map.put(key, Color.rgb(red, green, blue));
    }

    // Returns the app's target SDK version, or an empty string when unavailable.
    @Override
    public final String getValue(Context context) {
        // This is the value returned when no ApplicationInfo comes back; otherwise a target of 33
        // is returned as "33".
        String result = "";
        ApplicationInfo info = context.getApplicationInfo();
        if(info != null) {
            result = String.valueOf(info.targetSdkVersion);
        }

        return result;
    }

    @Override
    public final Object apply(Object value) {
        // Types 1, 3 and anything above 4 fall through and turn a Tracks.Group into a Bundle. Case
        // 0 throws NumberFormatException for a string such as "12a".
        switch(this.type) {
            case 0: {
                return Integer.parseInt(((String)value));
            }
            case 2: {
                return q2_2.x(((v4_2)value));
            }
            case 4: {
                return MediaItem.SubtitleConfiguration.fromBundle(((Bundle)value));
            }
        }

        return ((Tracks.Group)value).toBundle();
    }
}
