// Stand-in for the AppLovin MAX rewarded ad: loadAd() reports no fill, so it is never ready or shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;

public class MaxRewardedAd {
    private static final HashMap<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    /**
     * Unlike the SDK, which requests an ad and calls back later, this reports a 204 "No Fill"
     * failure at once, inside loadAd.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError() {
                public int getCode() { return 204; }
                public String getMessage() { return "No Fill"; }
                public int getMediatedNetworkErrorCode() { return 0; }
                public String getMediatedNetworkErrorMessage() { return ""; }
                public long getRequestLatencyMillis() { return 0L; }
                public Object getWaterfall() { return "[]"; }
            });
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(String placement, String customData) {
    }

    public void destroy() {
        instances.remove(adUnitId);
        listener = null;
    }
}
