package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Holds remote config data used in CSHS
 *
 * param appLovinInterstitialEnabled If true, cshs note text messages show applovin interstitial ad.
 * param appLovinInterstitialFcapTest  If true, cshs applovin interstitial ad pops immediately.
 * param appLovinInterstitialFcapA  Indicates displaying applovin interstitial ad after A text messages.
 * param appLovinInterstitialFcapCountA  Indicates first example(A) increase counter for applovin interstitial ad.
 * param appLovinInterstitialFcapB  Indicates displaying applovin interstitial ad after A text messages.
 * param appLovinInterstitialFcapCountB  Indicates first example(B) increase counter for applovin interstitial ad.
 * param appLovinInterstitialLoadingFcapA  Indicates loading applovin interstitial ad after A text messages.
 * param appLovinInterstitialLoadingFcapCountA  Indicates first example(A) increase counter for applovin interstitial ad custom loading.
 * param appLovinInterstitialLoadingFcapB  Indicates loading applovin interstitial ad after A text messages.
 * param appLovinInterstitialLoadingFcapCountB  Indicates first example(B) increase counter for applovin interstitial ad custom loading.
 * param appLovinInterstitialEnableImpressionFcap If true, enables increase counter when impression to let interstitial show.
 * param appLovinInterstitialEnableLoadingFcap If true, enables increase counter when loading to reload interstitial if not ready for more than threshold time.
 */
data class CSHSRemoteConfig(
    /**
     * If true, cshs note text messages show applovin interstitial ad
     */
    @SerializedName("appLovinInterstitialEnabled")
    private val appLovinInterstitialEnabled: Boolean,
    /**
     * If true, cshs applovin interstitial ad pops immediately.
     */
    @SerializedName("appLovinInterstitialFcapTest")
    private val appLovinInterstitialFcapTest: Boolean,
    /**
     * Indicates displaying applovin interstitial ad after A text messages
     */
    @SerializedName("appLovinInterstitialFcapA")
    private val appLovinInterstitialFcapA: Int,
    /**
     * Indicates first example(A) increase counter for applovin interstitial ad
     */
    @SerializedName("appLovinInterstitialFcapCountA")
    private val appLovinInterstitialFcapCountA: Int,
    /**
     * Indicates displaying applovin interstitial ad after A text messages
     */
    @SerializedName("appLovinInterstitialFcapB")
    private val appLovinInterstitialFcapB: Int,
    /**
     * Indicates first example(B) increase counter for applovin interstitial ad
     */
    @SerializedName("appLovinInterstitialFcapCountB")
    private val appLovinInterstitialFcapCountB: Int,
    /**
     * Indicates loading applovin interstitial ad after A text messages
     */
    @SerializedName("appLovinInterstitialLoadingFcapA")
    private val appLovinInterstitialLoadingFcapA: Int,
    /**
     * Indicates first example(A) increase counter for applovin interstitial ad custom loading
     */
    @SerializedName("appLovinInterstitialLoadingFcapCountA")
    private val appLovinInterstitialLoadingFcapCountA: Int,
    /**
     * Indicates loading applovin interstitial ad after A text messages
     */
    @SerializedName("appLovinInterstitialLoadingFcapB")
    private val appLovinInterstitialLoadingFcapB: Int,
    /**
     * Indicates first example(B) increase counter for applovin interstitial ad custom loading
     */
    @SerializedName("appLovinInterstitialLoadingFcapCountB")
    private val appLovinInterstitialLoadingFcapCountB: Int,
    /**
     * If true, enables increase counter when impression to let interstitial show.
     */
    @SerializedName("appLovinInterstitialEnableImpressionFcap")
    private val appLovinInterstitialEnableImpressionFcap: Boolean,
    /**
     * If true, enables increase counter when loading to reload interstitial if not ready for more than threshold time.
     */
    @SerializedName("appLovinInterstitialEnableLoadingFcap")
    private val appLovinInterstitialEnableLoadingFcap: Boolean) {
  /**
   * Public read-only accessors for the private serialized fields. Gson fills those fields by
   * reflection and skips the constructor, so a key missing from the JSON reads here as false or 0
   * rather than raising an error.
   */
  val isInterstitialEnableImpressionFcap: Boolean
    get() = appLovinInterstitialEnableImpressionFcap
  val isInterstitialEnableLoadingFcap: Boolean
    get() = appLovinInterstitialEnableLoadingFcap
  val isInterstitialEnabled: Boolean
    get() = appLovinInterstitialEnabled
  /**
   * Counts come through exactly as sent: zero or negative values are not rejected or clamped.
   */
  val getInterstitialFcapA: Int
    get() = appLovinInterstitialFcapA
  val getInterstitialFcapB: Int
    get() = appLovinInterstitialFcapB
  val getInterstitialFcapCountA: Int
    get() = appLovinInterstitialFcapCountA
  val getInterstitialFcapCountB: Int
    get() = appLovinInterstitialFcapCountB
  /**
   * This flag and the counts are exposed separately; this class never combines them.
   */
  val isInterstitialFcapTest: Boolean
    get() = appLovinInterstitialFcapTest
  /**
   * The loading counts are separate from the display counts above and follow the same no-check
   * rule.
   */
  val getInterstitialLoadingFcapA: Int
    get() = appLovinInterstitialLoadingFcapA
  val getInterstitialLoadingFcapB: Int
    get() = appLovinInterstitialLoadingFcapB
  val getInterstitialLoadingFcapCountA: Int
    get() = appLovinInterstitialLoadingFcapCountA
  val getInterstitialLoadingFcapCountB: Int
    get() = appLovinInterstitialLoadingFcapCountB
}
