/*
 * Root of the JSON tree: Gson builds it first, then each nested type below it. Only ads is public,
 * so callers reach the data through this list of NativeAd; an empty JSON array gives an empty
 * list.
 */
package app.nativead.model

import com.google.gson.annotations.SerializedName

data class YahooNativeDTO(
    @SerializedName("AdOptions") private val adOptions: AdOptions,
    @SerializedName("AdUnitId") private val adUnitId: Any,
    @SerializedName("AdUnitImpressionURL") private val adUnitImpressionURL: Any,
    @SerializedName("AdmobMediationMeta") private val admobMediationMeta: AdmobMediationMeta,
    @SerializedName("Ads") val ads: List<NativeAd>,
    @SerializedName("Metadata") private val metadata: Any,
    @SerializedName("RequestId") private val requestId: String,
    @SerializedName("TestGroup") private val testGroup: String
)
