// Stand-in for the native part of an AppLovin MAX ad; the stand-in SDK never loads one.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    private boolean expired;

    public String getTitle() { return null; }

    public String getAdvertiser() { return null; }

    public String getBody() { return null; }

    public String getCallToAction() { return null; }

    public Double getStarRating() { return null; }

    public float getMediaContentAspectRatio() { return 0f; }

    public boolean isContainerClickable() { return false; }

    public boolean isExpired() { return expired; }

    public void setExpired() { expired = true; }
}
