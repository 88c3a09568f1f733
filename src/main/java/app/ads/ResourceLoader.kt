package app.ads

/**
 * The interstitial switch and frequency caps from the remote config, set by
 * OnOpenTracking.setupRemoteConfig; until then the ad is on and no cap applies.
 */
object ResourceLoader {
    var interstitialEnabled = true
    var interstitialImpressionFcapEnabled = false
    var interstitialLoadingFcapEnabled = false
    var interstitialFcap = 0
    var interstitialFcapCount = 0
    var interstitialLoadingFcap = 0
    var interstitialLoadingFcapCount = 0
}
