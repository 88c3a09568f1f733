// Stand-in for an AppLovin MAX ad; the stand-in SDK never loads one.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
