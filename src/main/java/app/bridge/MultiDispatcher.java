/*
 * Holds nothing but the variant, so every callback acts only on its argument or on static state.
 * apply and execute branch on the variant, while get, buildCacheKey, d and h always forward to one
 * fixed target. Four static helpers cover small repeated steps: merging two protobuf structs,
 * configuring a composer, putting two integer entries into a map, and folding a hash.
 */
package app.bridge;

import android.os.Bundle;
import android.view.View;

import b2.c0_2;
import b2.s_2;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.explorestack.protobuf.Struct;
import com.facebook.internal.B_2;
import com.vungle.ads.internal.ui.AdActivity;

import io.bidmachine.AdCridThreadHandler;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Label;
import io.bidmachine.media3.common.text.Cue;
import io.bidmachine.media3.datasource.DataSpec;
import io.bidmachine.media3.datasource.cache.CacheKeyFactory;
import io.bidmachine.media3.extractor.text.CuesWithTiming;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.HashMap;

import p1.M_2;

public final class MultiDispatcher implements LazyValue, p7.e_2, v.a_2, com.facebook.internal.k_2.a_2, s_2, Executable, CacheKeyFactory {
    // Selects which callback body apply and execute run.
    public final int variant;

    public MultiDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        return AdaptiveRenderingParams.b();
    }

    @Override // p7.e_2
    public final Object apply(Object obj) {
        // Variants 1, 3, 11 and 12 choose their own converter. Variant 2 and any unlisted value
        // serialize the argument as a Cue, so a mismatched argument surfaces as a
        // ClassCastException.
        switch (this.variant) {
            case 1:
                return Nb.c.a((CuesWithTiming) obj);
            case 2:
            default:
                return ((Cue) obj).toSerializableBundle();
            case 3:
                return q2_2.u((v4_2) obj);
            case 11:
                return Label.fromBundle((Bundle) obj);
            case 12:
                return Format.fromBundle((Bundle) obj);
        }
    }

    @Override // io.bidmachine.media3.datasource.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.a(dataSpec);
    }

    @Override // com.facebook.internal.k_2.a_2
    public final void d(boolean enabled) {
        // Nothing happens when the flag is false. When it is true, the b6.a_2.b check on S5.d_2
        // can skip the work. Any Throwable raised by B_2.H is passed to b6.a_2.a instead of
        // propagating.
        if (enabled) {
            S5.d_2 instance = S5.d_2.a;
            if (b6.a_2.b(S5.d_2.class)) {
                return;
            }
            try {
                B_2.H(new S5.c(0));
            } catch (Throwable throwable) {
                b6.a_2.a(throwable, S5.d_2.class);
            }
        }
    }

    @Override // b2.s_2
    public final c0_2 h(View view, c0_2 insets) {
        return AdActivity.a(view, insets);
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        // Variant 9 reports processClosed on the argument; any other variant destroys the argument
        // as an AdCridThreadHandler.
        switch (this.variant) {
            case 9:
                ((AdProcessCallback) obj).processClosed();
                return;
            default:
                ((AdCridThreadHandler) obj).destroy();
                return;
        }
    }

    /**
     * Starts from a copy of the first struct and merges the second into it, so the second struct's
     * values win for keys present in both. Neither input message is changed.
     */
    public static Struct mergeStructs(Struct struct, Struct struct2) {
        return Struct.newBuilder(struct).mergeFrom(struct2).buildPartial();
    }

    public static Object configure(t0.l_2 composer, boolean enabled, int key) {
        composer.V(enabled);
        composer.M(key);
        return composer.x();
    }

    /**
     * Both values are boxed. If the two keys are equal, the second put wins, e.g. keys "a" and "a"
     * with values 1 and 2 leave a=2.
     */
    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    /**
     * Adds the offset to the element's hash and then multiplies, in int arithmetic that wraps on
     * overflow, e.g. hash 5, offset 2 and multiplier 31 give 217.
     */
    public static int hashCombine(int offset, int multiplier, M_2 element) {
        return (element.hashCode() + offset) * multiplier;
    }
}
