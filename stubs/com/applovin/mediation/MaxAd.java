// Stand-in for an AppLovin MAX ad; the stand-in SDK never loads one.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    MaxNativeAd getNativeAd();

    String getNetworkName();

    String getNetworkPlacement();

    String getCreativeId();

    String getAdReviewCreativeId();

    String getDspId();

    double getRevenue();

    String getRevenuePrecision();

    long getRequestLatencyMillis();

    Object getWaterfall();
}
