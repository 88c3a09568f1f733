// Stand-in for an AppLovin MAX reward; never handed out, no rewarded ad loads.
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();

    String getLabel();
}
