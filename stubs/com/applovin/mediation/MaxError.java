// Stand-in for an AppLovin MAX error (the stand-in SDK reports only "no fill").
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    int getMediatedNetworkErrorCode();

    String getMediatedNetworkErrorMessage();

    long getRequestLatencyMillis();

    Object getWaterfall();
}
