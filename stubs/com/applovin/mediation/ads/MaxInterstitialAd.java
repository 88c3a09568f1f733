// Stand-in for the AppLovin MAX interstitial: loadAd() reports no fill, so it is never ready or shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError() {
                public int getCode() { return 204; }
                public String getMessage() { return "No Fill"; }
                public int getMediatedNetworkErrorCode() { return 0; }
                public String getMediatedNetworkErrorMessage() { return ""; }
                public long getRequestLatencyMillis() { return 0L; }
                // No network was asked, so the waterfall is empty (the SDK names one for each load).
                public Object getWaterfall() { return "[]"; }
            });
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(String placement, String customData, Activity activity) {
    }

    public void destroy() {
        listener = null;
    }
}
