// Stand-in for the AppLovin MAX revenue listener; never called, no ad is shown.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
