/*
 * Keeps a count of app opens in preferences and copies interstitial ad settings from the remote
 * config status into ResourceLoader's shared fields. setupRemoteConfig picks one of two
 * frequency-cap variants, A or B, from a config flag and the user's A/B test assignment.
 */
package app.tracking

import android.content.Context
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore
import app.remoteconfig.CSHSRemoteConfigManager
import app.ads.ResourceLoader
import kotlinx.coroutines.flow.firstOrNull as n
import analytics.AbTest

class OnOpenTracking {
    suspend fun iterateOpenCount(prefs: PreferencesDataStore) {
        // Takes the first value the key's flow emits. With nothing stored the count starts at 0;
        // otherwise it is the previous value plus one, so successive opens store 0, 1, 2 and so
        // on.
        val value = prefs.observeKey(PreferenceKeys.openCount).n()?.let { it + 1 } ?: 0
        prefs.setInt(PreferenceKeys.openCount, value)
    }

    suspend fun setupRemoteConfig(context: Context) {
        val config = CSHSRemoteConfigManager.getCSHSRemoteConfigStatus()
        // Without a config status nothing is written, and ResourceLoader keeps whatever values it
        // already had.
        if (config != null) {
            ResourceLoader.interstitialEnabled = config.isInterstitialEnabled
            ResourceLoader.interstitialImpressionFcapEnabled = config.isInterstitialEnableImpressionFcap
            ResourceLoader.interstitialLoadingFcapEnabled = config.isInterstitialEnableLoadingFcap

            // The control group of the A/B test keeps the "A" caps unless the test flag is set.
            if (config.isInterstitialFcapTest || "control" != AbTest.getTestValue(context, "inbox_interstitial_fcap_test")) {
                // Reached when the assignment is anything other than exactly "control", or
                // whenever the flag is set.
                ResourceLoader.interstitialFcap = config.getInterstitialFcapB
                ResourceLoader.interstitialFcapCount = config.getInterstitialFcapCountB
                ResourceLoader.interstitialLoadingFcap = config.getInterstitialLoadingFcapB
                ResourceLoader.interstitialLoadingFcapCount = config.getInterstitialLoadingFcapCountB
            } else {
                ResourceLoader.interstitialFcap = config.getInterstitialFcapA
                ResourceLoader.interstitialFcapCount = config.getInterstitialFcapCountA
                ResourceLoader.interstitialLoadingFcap = config.getInterstitialLoadingFcapA
                ResourceLoader.interstitialLoadingFcapCount = config.getInterstitialLoadingFcapCountA
            }
        }
    }
}
