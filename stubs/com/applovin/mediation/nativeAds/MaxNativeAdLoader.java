// Stand-in for the AppLovin MAX native ad loader: loadAd() reports no fill, so nothing is rendered.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setCustomData(String customData) {
    }

    /**
     * The SDK fetches an ad and calls back later; this stub reports a 204 "No Fill" failure at
     * once.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                public int getCode() { return 204; }
                public String getMessage() { return "No Fill"; }
                public int getMediatedNetworkErrorCode() { return 0; }
                public String getMediatedNetworkErrorMessage() { return ""; }
                public long getRequestLatencyMillis() { return 0L; }
                public Object getWaterfall() { return "[]"; }
            });
        }
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return false;
    }

    public void destroy(MaxAd ad) {
    }
}
