/*
 * Static helpers: one builds package-info flags with no bits set, and the other reads the
 * "interstitialAd" parcelable from a Bundle as an InterstitialAd.
 */
package com.drasator.tech.yahoo.ads.presentation;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.drasator.tech.yahoo.ads.data.InterstitialAd;

public final class InterstitialAdKt {
    public static final PackageManager.PackageInfoFlags getDefaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static final Object getInterstitialAd(Bundle loadedAd) {
        // This typed getParcelable overload needs API level 33 and returns null when the key is
        // missing.
        return loadedAd.getParcelable("interstitialAd", InterstitialAd.class);
    }
}
