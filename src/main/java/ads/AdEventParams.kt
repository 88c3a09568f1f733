/*
 * Builds the flat, string-keyed map of parameters attached to ad events from an AppLovin MaxAd,
 * the caller's request, placement and ad IDs, and a few app and device values read from
 * AppConfiguration. One stateless call gathers everything, so the map reflects the ad and device
 * at the moment it is built.
 */
package ads

import android.content.Intent
import android.content.pm.PackageManager
import com.applovin.mediation.MaxAd
import com.pelnevan.sms.AppConfiguration
import java.util.HashMap

/**
 * Centralise la construction des paramètres des events
 */
object AdEventParams {
    @JvmStatic
    fun buildParams(ad: MaxAd, requestId: String, placementId: String, adId: String?): HashMap<String, Any?> {
        val place = ad.networkPlacement?.toString()
        // "true" when the device's default home activity belongs to this app
        val isApp = AppConfiguration.messengerApplication?.applicationContext?.let { app ->
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            // With no resolvable home activity the candidate is null and the comparison gives
            // "false"; without an application context the whole value becomes an empty string.
            val candidate = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            (candidate == app.packageName).toString()
        } ?: ""
        val lang = AppConfiguration.User.getDisplayLanguage2()
        val device = AppConfiguration.User.DeviceInfo2.brand
        // Nullable fields go through Kotlin's toString on Any?, so a missing native ad yields the
        // literal string "null", for example adBody = "null"; ad_network and network keep the raw
        // networkName instead. Several keys repeat the same value under alternate names.
        return hashMapOf(
            "adId" to (adId ?: ""),
            "requestId" to requestId,
            "adUnitId" to ad.adUnitId.toString(),
            "adBody" to ad.nativeAd?.body.toString(),
            "adTitle" to ad.nativeAd?.title.toString(),
            "adAdvertiser" to ad.nativeAd?.advertiser.toString(),
            "adCTA" to ad.nativeAd?.callToAction.toString(),
            "adExpired" to ad.nativeAd?.isExpired.toString(),
            "adStarRating" to ad.nativeAd?.starRating.toString(),
            "adContainerClickable" to ad.nativeAd?.isContainerClickable.toString(),
            "adDspId" to ad.dspId.toString(),
            "adReviewCreativeId" to ad.adReviewCreativeId.toString(),
            "adCreativeId" to ad.creativeId.toString(),
            "adNetworkName" to ad.networkName.toString(),
            "adNetworkPlacement" to ad.networkPlacement.toString(),
            "adRequestLatencyMillis" to ad.requestLatencyMillis.toString(),
            "adRevenue" to ad.revenue.toString(),
            "adRevenuePrecision" to ad.revenuePrecision.toString(),
            "placementId" to placementId,
            "adWaterFallInfo" to ad.waterfall.toString(),
            "adMediaAspectRatio" to ad.nativeAd?.mediaContentAspectRatio.toString(),
            "format" to ad.format?.label.toString(),
            "ad_network" to ad.networkName,
            "network" to ad.networkName,
            "ad_type" to ad.format?.label.toString(),
            "adtype" to ad.format?.label.toString(),
            "current_app_version" to "1.01.08",
            "default_status" to isApp,
            "user_language" to lang,
            "device_brand" to device,
        )
    }
}
