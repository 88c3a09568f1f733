/*
 * Click handler tied to one ad, its view and a listener. On each click it asks the view to handle
 * the ad click and then tells the listener which ad was clicked.
 */
package com.drasator.tech.yahoo.ads.domain;

import android.view.View;

import com.drasator.tech.yahoo.ads.data.NativeAd;
import com.drasator.tech.yahoo.ads.presentation.NativeAdView;

public final class NativeAdClickListener implements android.view.View.OnClickListener {

    public final NativeAdView adView;
    public final NativeAdListener listener;
    public final NativeAd.Ad ad;

    public NativeAdClickListener(NativeAdListener listener, NativeAd.Ad ad, NativeAdView adView) {
        this.adView = adView;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        // The view is called first, so the listener is told of the click only after handleAdClick
        // returns without throwing.
        NativeAdView adView = this.adView;
        NativeAdListener listener = this.listener;
        NativeAd.Ad ad = this.ad;
        // The captured ad view opens the click URL, then the listener hears of the click.
        adView.handleAdClick(); listener.onAdClicked(ad);
    }
}
