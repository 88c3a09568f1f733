/*
 * Provides small static helpers that concatenate strings, append to builders and lists, or do
 * integer arithmetic, plus a single instance type that implements several library functional
 * interfaces. Each interface method forwards its argument to one library call. Only apply looks at
 * `kind`.
 */
package animation;

import adsupport.ValueSource;

import android.net.Uri;
import android.util.DisplayMetrics;

import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.Predicate;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;

public final class MiscHelpers implements LazyValue, Predicate, Function, Consumer, ValueSource {
    public final int kind;

    /**
     * Integer.hashCode(h1) is h1 itself, so this is (h1 + h2) * k1; for example, (2, 3, 31) gives
     * 155.
     */
    public static int hashCombine(int h1, int h2, int k1) { return (Integer.hashCode(h1) + h2) * k1; }

    /**
     * Uses integer division before multiplying, so computeIndex(7, 2, 3, 1) gives 3 * 3 + 1 = 10.
     */
    public static int computeIndex(int h1, int h2, int h3, int k1) { return h1 / h2 * h3 + k1; }

    /**
     * k1 comes first and the Uri's string form follows it.
     */
    public static String concatUri(Uri h1, String k1) { return new StringBuilder(k1).append(h1).toString(); }

    /**
     * Appends the runtime class name of h1 after k1; a null h1 throws NullPointerException.
     */
    public static String appendClassName(Object h1, String k1) { return k1.concat(h1.getClass().getName()); }

    public static String concatFour(String h1, String h2, String h3, String k1) { return new StringBuilder(h1).append(h2).append(h3).append(k1).toString(); }

    /**
     * Passes k1 first and the joined h1 + h2 second to o0_2.b.
     */
    public static void logMessage(String h1, String h2, String k1) { com.mbridge.msdk.foundation.tools.o0_2.b(k1, new StringBuilder(h1).append(h2).toString()); }

    /**
     * Appends h2, h3, h4 and k1 in that order.
     */
    public static void appendAll(StringBuilder h1, String h2, String h3, String h4, String k1) { h1.append(h2); h1.append(h3); h1.append(h4); h1.append(k1); }

    /**
     * Adds the four strings in argument order, so the list grows by four entries.
     */
    public static void addAll(ArrayList h1, String h2, String h3, String h4, String k1) { h1.add(h2); h1.add(h3); h1.add(h4); h1.add(k1); }

    public MiscHelpers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object arg) {
        // Kind 6 converts display metrics; every other kind treats the argument as a
        // TrackGroupArray and returns its bundle.
        switch (kind) {
            case 6:
                return UIUtils.a((DisplayMetrics) arg);
            default:
                return ((TrackGroupArray) arg).toBundle();
        }
    }

    @Override
    public boolean test(Object arg) {
        // test, accept and get ignore `kind`; each always forwards to a single static library
        // call.
        return UbCache.a((AdMarkup) arg);
    }

    @Override
    public void accept(Object arg) {
        DefaultDrmSession.b((DrmSessionEventListener.EventDispatcher) arg);
    }

    @Override
    public Object get() {
        return AdaptiveRenderingParams.h();
    }
}
