/*
 * Bundles several unrelated single-method callbacks into one class, so one instance can be passed
 * wherever any of the implemented interfaces is expected. Only apply reads the variant, and the
 * other interface methods ignore it. The revenue callback reads static fields of
 * ApplovinInterstitialAdManager (request id, placement id, source and load time). The tracked
 * fields therefore describe whatever those fields hold when the paid event arrives. Two static
 * helpers build a label string and file a list in a map while starting the next one.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

import tracking.AnalyticsEvents;
import tracking.Tracking;
import tracking.TrackingEvent;

import ads.AdEventParams;
import ads.ApplovinInterstitialAdManager;

import android.content.Context;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import timber.log.Timber;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdRevenueListener implements LazyValue, MaxAdRevenueListener, androidx.arch.core.util.Function, com.google.common.base.Function, ListenerSet.Event, LibraryVersionComponent.VersionExtractor<Context> {
    // Selects which callback body apply runs.
    public final int variant;

    public AdRevenueListener(int variant) {
        this.variant = variant;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        return AdaptiveRenderingParams.c();
    }

    @Override // Function
    public final Object apply(Object obj) {
        // Variant 3 casts the argument to v4_2 and hands it to q2_2.w. Every other value,
        // including 0, treats the argument as a MediaItem.SubtitleConfiguration and returns its
        // bundle, so a mismatched argument type fails with ClassCastException.
        switch (this.variant) {
            case 3:
                return q2_2.w((v4_2) obj);
            default:
                return ((MediaItem.SubtitleConfiguration) obj).toBundle();
        }
    }

    @Override // LibraryVersionComponent.VersionExtractor
    public final String extract(Context context) {
        // Checks system features in a fixed order (television, watch, automotive, embedded) and
        // returns the label of the first one present. A device reporting both television and watch
        // yields "tv". When none match, an empty string is returned.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        x_2.x((Player.Listener) obj);
    }

    /**
     * Concatenates prefix, the decimal number and suffix, e.g. (7, "id", "x") gives "id7x". The
     * builder is returned rather than a String, so callers can keep appending.
     */
    public static StringBuilder joinLabel(int number, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder;
    }

    /**
     * Stores the given list under the boxed key, replacing any list already there. It then returns
     * a new list of the given initial capacity that already holds firstItem. The returned list is
     * not put in the map.
     */
    public static ArrayList putListAndCreate(int key, HashMap hashMap, ArrayList arrayList, int capacity, String firstItem) {
        hashMap.put(Integer.valueOf(key), arrayList);
        ArrayList arrayList2 = new ArrayList(capacity);
        arrayList2.add(firstItem);
        return arrayList2;
    }

    @Override // com.applovin.mediation.MaxAdRevenueListener
    public final void onAdRevenuePaid(MaxAd maxAd) {
        Timber.Forest log = Timber.Forest;
        log.i("Applovin revenue paid from interstitial: " + maxAd.getRevenue());
        log.i(Intrinsics.stringPlus("Applovin revenue paid from interstitial requestId: ", ApplovinInterstitialAdManager.requestId));
        // Common ad fields come from AdEventParams.buildParams; the puts below replace any entries
        // it made under the same keys.
        HashMap buildParams = AdEventParams.buildParams(maxAd, ApplovinInterstitialAdManager.requestId, ApplovinInterstitialAdManager.placementId, null);
        buildParams.put("adRevenuePaid", String.valueOf(maxAd.getRevenue()));
        buildParams.put("placement", ApplovinInterstitialAdManager.sourceFrom);
        // Ad age is wall-clock time since the stored load time, e.g. loaded at 1000 ms and paid at
        // 4500 ms gives "3500".
        long currentTimeMillis = System.currentTimeMillis() - ApplovinInterstitialAdManager.loadedAtMillis;
        buildParams.put("adAgeMillis", String.valueOf(currentTimeMillis));
        buildParams.put("is_monetized", "true");
        // Both events are built from the same map and source, so any key added above appears in
        // the interstitial-paid event and in the generic revenue-paid event alike.
        Tracking.INSTANCE.trackEvent((TrackingEvent) AnalyticsEvents.AppLovinAdEvents.InterstitialAdPaidFactory.INSTANCE.invoke(ApplovinInterstitialAdManager.sourceFrom, buildParams), false);
        Tracking.INSTANCE.trackEvent((TrackingEvent) AnalyticsEvents.AppLovinAdEvents.RevenuePaidFactory.INSTANCE.invoke(ApplovinInterstitialAdManager.sourceFrom, buildParams), false);
    }
}
