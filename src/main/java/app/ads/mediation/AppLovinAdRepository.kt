/*
 * Wraps an AppLovinNativeManager for one placement and forwards each list emitted on its adsFlow
 * to updateCallback, collecting on an IO coroutine started at construction.
 */
package app.ads.mediation

import ads.AppLovinNativeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.EventSource

class AppLovinAdRepository(
    source: EventSource,
    val placementId: String,
    sdkKey: String,
    requestAds: () -> Unit,
    val updateCallback: (List<Any>) -> Unit,
) {

    val adCache = AppLovinNativeManager(sdkKey, source.name, placementId).apply {
        callback = DefaultUnitAction
    }

    /**
     * A bound reference, so callers can destroy this cache's ads without holding the manager.
     */
    val destroyAdsAction = adCache::destroyAds

    init {
        CoroutineScope(Dispatchers.IO).launch {
            adCache.adsFlow.collect {
                updateCallback(it)
            }
        }
    }

}
