/*
 * Gives RewardedAdManager a new request id (a UUID without dashes), then loads its rewarded ad if
 * one is held.
 */
package ads

import com.applovin.mediation.ads.MaxRewardedAd
import java.util.UUID
import logging.Logger

internal suspend fun loadRewardedAdCoroutine() {
    RewardedAdManager.requestId = UUID.randomUUID().toString().replace(Regex("-"), "")
    Logger.debug("Loading Applovin Rewarded Ad")
    val rewardedAd: MaxRewardedAd? = RewardedAdManager.rewardedAd
    rewardedAd?.loadAd()
}
