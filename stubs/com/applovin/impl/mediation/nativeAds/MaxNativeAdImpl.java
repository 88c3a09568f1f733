// Stand-in for AppLovin's internal native ad class; never created, since no native ad loads.
package com.applovin.impl.mediation.nativeAds;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public class MaxNativeAdImpl extends MaxNativeAd {
    public void setAdViewTracker(Object tracker) {
    }
}
